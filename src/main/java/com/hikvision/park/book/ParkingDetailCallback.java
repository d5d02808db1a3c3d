package com.hikvision.park.book;

import com.cloud.api.bean.ParkingInfo;

import rx.functions.Action1;

class ParkingDetailCallback implements Action1 {

  final BookParkingDetailPresenter presenter;

  ParkingDetailCallback(BookParkingDetailPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call(Object parkingInfo) {
    presenter.getView().showParkingInfo((ParkingInfo) parkingInfo);
  }
}
