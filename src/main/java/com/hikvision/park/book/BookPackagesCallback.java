/*
 * Delivers the package list of a loaded page to the detail presenter's view, as received.
 */
package com.hikvision.park.book;

import com.cloud.api.bean.BasePackage;
import com.cloud.api.response.PageResult;

import rx.functions.Action1;

class BookPackagesCallback implements Action1<PageResult<BasePackage>> {

  final BookParkingDetailPresenter presenter;

  BookPackagesCallback(BookParkingDetailPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call(PageResult<BasePackage> pageResult) {
    // Only the page's list is used, and it is not checked for null or empty here.
    presenter.getView().showPackages(pageResult.getList());
  }
}
