/*
 * Passes the park detail answer of the detail presenter's request to its view, unchanged.
 */
package com.hikvision.park.book;

import com.cloud.api.bean.ParkingInfo;

import rx.functions.Action1;

class ParkingDetailCallback implements Action1<ParkingInfo> {

  final BookParkingDetailPresenter presenter;

  ParkingDetailCallback(BookParkingDetailPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call(ParkingInfo parkingInfo) {
    presenter.getView().showParkingInfo(parkingInfo);
  }
}
