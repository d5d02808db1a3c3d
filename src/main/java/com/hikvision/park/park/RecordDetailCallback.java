/*
 * Success handler of the record-detail request: passes the record to the presenter's view for
 * display.
 */
package com.hikvision.park.park;

import com.cloud.api.bean.ParkRecordInfo;

class RecordDetailCallback implements rx.functions.Action1<ParkRecordInfo> {

    final ParkRecordDetailPresenter presenter;

    RecordDetailCallback(ParkRecordDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(ParkRecordInfo record) {
        presenter.getView().showRecordDetail(record);
    }
}
