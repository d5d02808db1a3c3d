/*
 * Stores the fetched page of parks in the presenter and shows it; row taps index this stored list.
 */
package com.hikvision.park.bag;

import com.cloud.api.bean.ParkingInfo;
import com.cloud.api.response.PageResult;

class ParkingListCallback implements rx.functions.Action1<PageResult<ParkingInfo>> {

    final BagableParkingPresenter presenter;

    ParkingListCallback(BagableParkingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(PageResult<ParkingInfo> pageResult) {
        // Stored as received, so a null list from the server is kept and shown as is.
        presenter.parkings = pageResult.getList();
        presenter.getView().showParkingList(presenter.parkings);
    }
}
