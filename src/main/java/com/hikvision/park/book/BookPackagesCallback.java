package com.hikvision.park.book;

import com.cloud.api.bean.BasePackage;
import com.cloud.api.response.PageResult;

import rx.functions.Action1;

class BookPackagesCallback implements Action1 {

  final BookParkingDetailPresenter presenter;

  BookPackagesCallback(BookParkingDetailPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call(Object pageResult) {
    presenter.getView().showPackages(((PageResult<BasePackage>) pageResult).getList());
  }
}
