/*
 * Polls the presenter's locator up to three times, 500 ms apart. The first result that has both a
 * non-empty city and coordinates is published to the presenter's city and location fields.
 */
package com.hikvision.park.book;

import android.text.TextUtils;

class LocationWaitTask implements Runnable {

  final BookParkingListPresenter presenter;

  LocationWaitTask(BookParkingListPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void run() {
    int count = 0;
    int maxTryCount = 3;
    while (count < maxTryCount) {
      count++;
      presenter.locator.requestLocation();
      if (presenter.locator.getAddress() == null
          || TextUtils.isEmpty(presenter.locator.getAddress().city)
          || presenter.locator.getLatLng() == null) {
        // There is no sleep after the third miss, so the task waits at most about one second. An
        // interrupt from detachView ends the task without a result.
        if (count < maxTryCount) {
          try {
            Thread.sleep(500);
          } catch (InterruptedException e) {
            e.printStackTrace();
            return;
          }
        }
      } else {
        presenter.city = presenter.locator.getAddress().city;
        presenter.location = presenter.locator.getLatLng();
        return;
      }
    }
  }
}
