/*
 * Runs on an io thread for MapNearbyPresenter. It polls the presenter's shared locator, which
 * attachView has already started, until a LatLng appears or three tries are used. It then records
 * the city and stops the locator. The returned value reaches LocatedCallback on the main thread.
 */
package com.hikvision.park.main.map;

import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.cloud.api.CacheManager;
import com.hikvision.park.common.third.location.LocationHelper;

import java.util.concurrent.Callable;

/**
 * Waits for a position on a worker thread: three requests, 500 ms apart. Caches the located city
 * (Home's ads read it), gives the position or null when none came, and stops the locator.
 */
class LocateCall implements Callable<LatLng> {

    final MapNearbyPresenter presenter;

    LocateCall(MapNearbyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public LatLng call() {
        LocationHelper locator = presenter.locator;
        LatLng location = null;
        // The loop ends early once a position arrives. No sleep follows the third try, so the
        // worst case is three requests and two 500 ms sleeps, about one second of waiting.
        for (int count = 1; count <= 3 && location == null; count++) {
            locator.requestLocation();
            location = locator.getLatLng();
            if (location == null && count < 3) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    // An interrupt gives up waiting but still falls through to caching the city
                    // and stopping the locator.
                    break;
                }
            }
        }
        // The city is cached whenever the locator has an address with a city, even when no
        // position came.
        if (locator.getAddress() != null && !TextUtils.isEmpty(locator.getAddress().city)) {
            CacheManager.getInstance(presenter.getContext()).saveCityName(locator.getAddress().city);
        }
        // The locator is stopped on every path, so the next attach must start it again.
        locator.stop();
        return location;
    }
}
