/*
 * Declares the two calls the nearby-lots presenter makes on its view beyond BaseView.
 */
package com.hikvision.park.main.map;

import com.cloud.api.bean.ParkingInfo;
import com.hikvision.park.common.base.BaseView;

import java.util.List;

/**
 * MVP interfaces of the nearby lots.
 */
public class MapNearbyContract {

    /**
     * Implemented by MapNearbyFragment and called by MapNearbyPresenter.
     */
    interface MapNearbyView extends BaseView {
        /**
         * Called with the list from a successful nearby search; the fragment also hides the
         * failure notice here.
         */
        void showParkingList(List<ParkingInfo> parkingInfoList);

        /**
         * Called when locating gave no position; no search is sent.
         */
        void showLocationFailed();
    }
}
