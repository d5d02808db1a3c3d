/*
 * Passes the located position, possibly null, to the presenter's loadParkings on the delivering
 * thread, which attachView makes the main thread.
 */
package com.hikvision.park.bag;

import com.baidu.mapapi.model.LatLng;

class LocatedCallback implements rx.functions.Action1<LatLng> {

    final BagableParkingPresenter presenter;

    LocatedCallback(BagableParkingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(LatLng location) {
        presenter.loadParkings(location);
    }
}
