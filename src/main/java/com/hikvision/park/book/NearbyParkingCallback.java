/*
 * Handles the first bookable-parking response by rebuilding the presenter's two source-type lists,
 * then shows the type-one list as the opening screen.
 */
package com.hikvision.park.book;

import com.cloud.api.bean.ParkingInfo;
import com.cloud.api.response.PageResult;

import rx.functions.Action1;

class NearbyParkingCallback implements Action1<PageResult<ParkingInfo>> {

  final BookParkingListPresenter presenter;

  NearbyParkingCallback(BookParkingListPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call(PageResult<ParkingInfo> pageResult) {
    handleNearbyParks(pageResult);
  }

  public void handleNearbyParks(PageResult<ParkingInfo> pageResult) {
    // Clearing first matters because classifyParkings only appends; without it a repeated response
    // would duplicate entries.
    presenter.typeTwoParkings.clear();
    presenter.typeOneParkings.clear();
    presenter.classifyParkings(pageResult.getList());
    presenter.getView().showNearbyParkings(presenter.typeOneParkings);
  }
}
