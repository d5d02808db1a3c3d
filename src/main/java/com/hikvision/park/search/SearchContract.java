/*
 * Declares what SearchPresenter and its callbacks may ask of the search screen: show the results,
 * show a package picker for one park, or report that the park has none.
 */
package com.hikvision.park.search;

import com.cloud.api.bean.BasePackage;
import com.cloud.api.bean.ParkingInfo;
import com.hikvision.park.common.base.BaseView;

import java.util.List;

/**
 * MVP interfaces of the park search.
 */
public class SearchContract {

    /**
     * Implemented by SearchFragment and called by SearchPresenter.
     */
    interface SearchView extends BaseView {
        /**
         * The list given here is also kept by the presenter, and row taps index it.
         */
        void showParkingList(List<ParkingInfo> parkingInfoList);

        /**
         * parkingInfo is the park these packages belong to.
         */
        void showBagPackages(List<BasePackage> packages, ParkingInfo parkingInfo);

        /**
         * Called when the park's package list is null or empty.
         */
        void showPackageNotConfigured();
    }
}
