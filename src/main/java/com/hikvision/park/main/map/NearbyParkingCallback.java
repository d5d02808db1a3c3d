/*
 * Success handler of the nearby search: passes only the page's list to the view, and ignores the
 * rest of the PageResult.
 */
package com.hikvision.park.main.map;

import com.cloud.api.bean.ParkingInfo;
import com.cloud.api.response.PageResult;

class NearbyParkingCallback implements rx.functions.Action1<PageResult<ParkingInfo>> {

    final MapNearbyPresenter presenter;

    NearbyParkingCallback(MapNearbyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(PageResult<ParkingInfo> pageResult) {
        presenter.getView().showParkingList(pageResult.getList());
    }
}
