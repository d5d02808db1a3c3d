/*
 * Fills the park detail screen with two separate requests on the shared API client, each sent
 * through its own callback to the view.
 */
package com.hikvision.park.book;

import android.content.Context;

import com.hikvision.park.common.base.BasePresenter;

/**
 * Loads a bookable park and its book packages for BookParkingDetailFragment.
 */
public class BookParkingDetailPresenter extends BasePresenter<BookParkingDetailContract.View> {

  public BookParkingDetailPresenter(Context context) {
    super(context);
  }

  /**
   * Asks for the park's detail and its book packages; each answer fills its part of the view.
   *
   * @param parkId 停车场id
   */
  public void loadParkingDetail(Integer parkId) {
    // Shown once for both requests; nothing here hides it, so that is left to the subscribers
    // built by createSubscriber.
    getView().showLoading();
    addSubscription(apiClient.getParkingDetailInfo(parkId)
        .subscribe(createSubscriber(new ParkingDetailCallback(this), getView(), false)));
    // Starts alongside the detail request, not after it, so the packages may appear before the
    // park info.
    addSubscription(apiClient.getBookPackageInfo(parkId)
        .subscribe(createSubscriber(new BookPackagesCallback(this), getView(), false)));
  }
}
