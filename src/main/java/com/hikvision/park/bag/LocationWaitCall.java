/*
 * Polls the presenter's locator from a worker thread and returns the first position that comes
 * with a city.
 */
package com.hikvision.park.bag;

import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.hikvision.park.common.third.location.LocationHelper;

import java.util.concurrent.Callable;

/**
 * Waits for a location on a worker thread: three requests, 500 ms apart. Gives the position, or
 * null when none came, and stops the locator.
 */
class LocationWaitCall implements Callable<LatLng> {

    final BagableParkingPresenter presenter;

    LocationWaitCall(BagableParkingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public LatLng call() {
        LocationHelper locator = presenter.locator;
        LatLng location = null;
        // The loop ends as soon as a location is accepted; count < 3 skips the sleep after the
        // last try, so the worst case waits 1000 ms.
        for (int count = 1; count <= 3 && location == null; count++) {
            locator.requestLocation();
            // A fix counts only with both an address that has a non-empty city and a position, so
            // whenever a location is returned, city is set too.
            if (locator.getAddress() != null && !TextUtils.isEmpty(locator.getAddress().city)
                    && locator.getLatLng() != null) {
                // Written on the worker thread and later read by openSearch on the main thread.
                presenter.city = locator.getAddress().city;
                location = locator.getLatLng();
            } else if (count < 3) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    // An interrupt ends the wait early; the locator is still stopped and null is
                    // returned when nothing was found.
                    break;
                }
            }
        }
        locator.stop();
        return location;
    }
}
