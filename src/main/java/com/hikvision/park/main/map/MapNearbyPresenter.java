/*
 * Chains two asynchronous steps. attachView starts the LocationHelper and runs LocateCall on an io
 * thread; LocatedCallback then calls loadParkings on the main thread. loadParkings either reports
 * a failed location or sends the coordinates to the nearby search, whose page goes to
 * NearbyParkingCallback.
 */
package com.hikvision.park.main.map;

import android.content.Context;

import com.baidu.mapapi.model.LatLng;
import com.hikvision.park.common.base.BasePresenter;
import com.hikvision.park.common.third.location.LocationHelper;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Locates the device and lists the parking lots around it.
 */
public class MapNearbyPresenter extends BasePresenter<MapNearbyContract.MapNearbyView> {

    /**
     * Shared with LocateCall, which polls and stops it; initialised once in the constructor and
     * started again on every attach.
     */
    final LocationHelper locator = new LocationHelper();

    public MapNearbyPresenter(Context context) {
        super(context);
        locator.init(context);
    }

    /**
     * Every attach locates again and reloads the list.
     */
    @Override
    protected void attachView(MapNearbyContract.MapNearbyView view) {
        super.attachView(view);
        getView().showLoading();
        // Must be started before LocateCall polls it.
        locator.start();
        // fromCallable with subscribeOn(io) keeps the blocking poll off the main thread; observeOn
        // brings the result back so the view can be touched.
        addSubscription(Observable.fromCallable(new LocateCall(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(new LocatedCallback(this), getView(), true)));
    }

    void loadParkings(LatLng location) {
        if (location == null) {
            getView().showLocationFailed();
            return;
        }
        // Loading is shown again for the second request.
        getView().showLoading();
        // Coordinates are sent as decimal strings, latitude first.
        addSubscription(apiClient.mapNearbySearch(String.valueOf(location.latitude),
                String.valueOf(location.longitude))
                .subscribe(createSubscriber(new NearbyParkingCallback(this), getView(), false)));
    }
}
