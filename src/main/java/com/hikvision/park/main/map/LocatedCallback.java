/*
 * Success handler of locating. It passes the position, which may be null, to loadParkings, which
 * shows the failed state for null.
 */
package com.hikvision.park.main.map;

import com.baidu.mapapi.model.LatLng;

class LocatedCallback implements rx.functions.Action1<LatLng> {

    final MapNearbyPresenter presenter;

    LocatedCallback(MapNearbyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(LatLng location) {
        presenter.loadParkings(location);
    }
}
