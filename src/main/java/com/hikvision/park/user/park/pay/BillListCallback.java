/*
 * Receives a page of unpaid records, keeps its list on the presenter and then hands it to the
 * view.
 */
package com.hikvision.park.user.park.pay;

import com.cloud.api.bean.ParkRecordInfo;
import com.cloud.api.response.PageResult;

class BillListCallback implements rx.functions.Action1<PageResult<ParkRecordInfo>> {

    final ParkingPayPresenter presenter;

    BillListCallback(ParkingPayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(PageResult<ParkRecordInfo> pageResult) {
        // Stored before it is shown, so a row position later passed to payBill indexes this same
        // list.
        presenter.bills = pageResult.getList();
        presenter.getView().showBills(presenter.bills);
    }
}
