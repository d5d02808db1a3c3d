/*
 * Drives the bagable park list. attachView shows loading, starts the locator and runs
 * LocationWaitCall on an io thread; LocatedCallback receives its result on the main thread and
 * calls loadParkings. The parks that come back reach ParkingListCallback, which stores them in
 * parkings. A row tap then calls requestPackages, whose answer goes to ParkingPackagesCallback
 * together with the tapped park. city is written by LocationWaitCall on the worker thread, and
 * openSearch passes it to the search page.
 */
package com.hikvision.park.bag;

import android.content.Context;

import com.baidu.mapapi.model.LatLng;
import com.cloud.api.bean.ParkingInfo;
import com.hikvision.park.common.base.BasePresenter;
import com.hikvision.park.common.session.FilterParamUtils;
import com.hikvision.park.common.third.location.LocationHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Locates the device, lists the bagable parks around it and fetches the packages of a tapped park.
 */
public class BagableParkingPresenter extends BasePresenter<BagableParkingContract.BagableParkingView> {

    /**
     * Parks of the last list, in row order; ParkingItemClickListener reads the tapped one.
     */
    List<ParkingInfo> parkings = new ArrayList<>();

    /**
     * Located city, null until a location with a city is found. Set by LocationWaitCall.
     */
    String city;

    final LocationHelper locator = new LocationHelper();

    public BagableParkingPresenter(Context context) {
        super(context);
        // init runs once per presenter; start happens on each attach, and the matching stop is
        // inside LocationWaitCall.
        locator.init(context);
    }

    /**
     * Every attach locates again and reloads the list.
     */
    @Override
    protected void attachView(BagableParkingContract.BagableParkingView view) {
        super.attachView(view);
        getView().showLoading();
        locator.start();
        // fromCallable delays the blocking wait, up to two 500 ms sleeps, until subscription, and
        // subscribeOn keeps it off the main thread.
        addSubscription(Observable.fromCallable(new LocationWaitCall(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(new LocatedCallback(this), getView(), true)));
    }

    /**
     * Without a location no park is near, so the empty list is shown.
     */
    void loadParkings(LatLng location) {
        if (location == null) {
            // A fresh empty list replaces the old one, so row taps cannot index parks from an
            // earlier search.
            parkings = new ArrayList<>();
            getView().showParkingList(parkings);
            return;
        }
        getView().showLoading();
        // Latitude and longitude go to the server as decimal strings built by String.valueOf.
        addSubscription(apiClient.getParkingList(String.valueOf(location.latitude),
                String.valueOf(location.longitude), 0, FilterParamUtils.getFilterParams(1), 0, 0)
                .subscribe(createSubscriber(new ParkingListCallback(this), getView(), false)));
    }

    /**
     * Asks for the park's packages for the default plate's color, or color 1 without a plate.
     */
    void requestPackages(ParkingInfo parkingInfo) {
        // getPlateInfo is read only after hasPlate, so without a plate the color is 1.
        Integer plateColor = session.hasPlate() ? session.getPlateInfo().getPlateColor() : 1;
        getView().showLoading();
        addSubscription(apiClient.getBagPackages(parkingInfo.getParkId(), plateColor)
                .subscribe(createSubscriber(new ParkingPackagesCallback(this, parkingInfo)
                        , getView(), false)));
    }

    public void openSearch() {
        getView().showSearchPage(city);
    }
}
