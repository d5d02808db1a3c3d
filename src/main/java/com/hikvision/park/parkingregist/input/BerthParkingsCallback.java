/*
 * Success handler of the berth search. It stores the page's list in the presenter, where regist
 * later finds a lot by the tapped position, then shows it.
 */
package com.hikvision.park.parkingregist.input;

import com.cloud.api.bean.ParkingInfo;
import com.cloud.api.response.PageResult;

class BerthParkingsCallback implements rx.functions.Action1<PageResult<ParkingInfo>> {

    final ParkingRegistPresenter presenter;

    BerthParkingsCallback(ParkingRegistPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(PageResult<ParkingInfo> pageResult) {
        // Stored before showing, so positions in the list view line up with indexes into parkings.
        presenter.parkings = pageResult.getList();
        presenter.getView().showParkings(presenter.parkings);
    }
}
