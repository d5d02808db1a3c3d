/*
 * Success callback of the keyword search. It stores the result list on the presenter and shows it.
 */
package com.hikvision.park.search;

import com.cloud.api.bean.ParkingInfo;
import com.cloud.api.response.PageResult;

class SearchResultCallback implements rx.functions.Action1<PageResult<ParkingInfo>> {

    final SearchPresenter presenter;

    SearchResultCallback(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(PageResult<ParkingInfo> pageResult) {
        // Stored before the view is updated, so the list ResultClickListener indexes is the one
        // the rows are built from.
        presenter.parkings = pageResult.getList();
        presenter.getView().showParkingList(presenter.parkings);
    }
}
