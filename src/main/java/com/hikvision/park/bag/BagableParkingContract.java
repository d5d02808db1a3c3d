/*
 * Holds the view contract of the list of parks that sell bag packages.
 */
package com.hikvision.park.bag;

import com.cloud.api.bean.BasePackage;
import com.cloud.api.bean.ParkingInfo;
import com.hikvision.park.common.base.BaseView;

import java.util.List;

/**
 * MVP interfaces of the list of parks that sell bag packages.
 */
public class BagableParkingContract {

    /**
     * Implemented by BagableParkingListFragment and called by BagableParkingPresenter.
     */
    interface BagableParkingView extends BaseView {
        void showParkingList(List<ParkingInfo> parkingInfoList);

        /**
         * The park is passed along so the picker's choice can be paired with it when the order is
         * created.
         */
        void showBagPackages(List<BasePackage> packages, ParkingInfo parkingInfo);

        void showPackageNotConfigured();

        /**
         * cityName is null when the location step found no city.
         */
        void showSearchPage(String cityName);
    }
}
