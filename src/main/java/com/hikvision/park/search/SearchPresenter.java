/*
 * Keeps the last result list so row taps can be resolved, and issues both requests with loading
 * shown first. SearchResultCallback replaces parkings, and PackagesCallback decides between a
 * picker and a toast.
 */
package com.hikvision.park.search;

import android.content.Context;
import android.text.TextUtils;

import com.cloud.api.bean.ParkingInfo;
import com.hikvision.park.common.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches parks by keyword and fetches the packages of a tapped one.
 */
public class SearchPresenter extends BasePresenter<SearchContract.SearchView> {

    /**
     * Parks of the last search, in row order; ResultClickListener reads the tapped one.
     */
    List<ParkingInfo> parkings = new ArrayList<>();

    public SearchPresenter(Context context) {
        super(context);
    }

    /**
     * An empty keyword sends nothing. The business type is the request type (1: parks that sell
     * bag packages).
     */
    void search(String city, String keyword, int businessType) {
        if (TextUtils.isEmpty(keyword)) {
            // Returns before showLoading, so an empty keyword shows no progress and leaves the
            // previous results on screen.
            return;
        }
        getView().showLoading();
        // The business type is sent as its decimal string, for example 1 as "1". The two trailing
        // zeros are passed as given.
        addSubscription(apiClient.searchParkingListByKeyword(city, keyword, String.valueOf(businessType), 0, 0)
                .subscribe(createSubscriber(new SearchResultCallback(this), getView(), false)));
    }

    /**
     * As on the bag park list: the packages for the default plate's color, or color 1 without a
     * plate.
     */
    void requestPackages(ParkingInfo parkingInfo) {
        // With a plate, the default plate's color is used; without one, the Integer 1. The choice
        // is made at tap time, so a plate added later changes the next request.
        Integer plateColor = session.hasPlate() ? session.getPlateInfo().getPlateColor() : 1;
        getView().showLoading();
        addSubscription(apiClient.getBagPackages(parkingInfo.getParkId(), plateColor)
                .subscribe(createSubscriber(new PackagesCallback(this, parkingInfo), getView(), false)));
    }
}
