/*
 * Declares the two calls the registration presenter makes on its view: the matching lots and the
 * success signal.
 */
package com.hikvision.park.parkingregist.input;

import com.cloud.api.bean.ParkingInfo;
import com.hikvision.park.common.base.BaseView;

import java.util.List;

/**
 * MVP interfaces of the berth registration.
 */
public class ParkingRegistContract {

    /**
     * Implemented by ParkingRegistFragment and called by ParkingRegistPresenter.
     */
    interface ParkingRegistView extends BaseView {
        /** The lots that have the typed berth, for the user to pick one. */
        void showParkings(List<ParkingInfo> parkings);

        /**
         * Called once registration succeeds; the fragment toasts and finishes its activity.
         */
        void showRegistSuccess();
    }
}
