/*
 * Handles the location-based parking response: marks the first page as loaded, appends the page's
 * entries to pagedParkings and shows the accumulated list.
 */
package com.hikvision.park.book;

import com.cloud.api.bean.ParkingInfo;
import com.cloud.api.response.PageResult;

import rx.functions.Action1;

class MoreParkingCallback implements Action1<PageResult<ParkingInfo>> {

  final BookParkingListPresenter presenter;

  MoreParkingCallback(BookParkingListPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call(PageResult<ParkingInfo> pageResult) {
    handleMoreParks(pageResult);
  }

  public void handleMoreParks(PageResult<ParkingInfo> pageResult) {
    // Clearing firstPage makes later visits to tab 2 reuse this list instead of fetching again.
    presenter.firstPage = false;
    presenter.pagedParkings.addAll(pageResult.getList());
    presenter.getView().showParkings(presenter.pagedParkings);
  }
}
