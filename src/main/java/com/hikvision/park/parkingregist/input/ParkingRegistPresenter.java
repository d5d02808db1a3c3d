/*
 * Keeps the berth registration screen's state between its two server calls. searchParkings saves
 * the berth number and asks for the lots at that berth. regist then reads a lot by its row
 * position from parkings and sends it with the saved number. parkings must hold the search's lots,
 * in row order, before regist runs.
 */
package com.hikvision.park.parkingregist.input;

import android.content.Context;

import com.cloud.api.bean.ParkingInfo;
import com.hikvision.park.common.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the lots that have a berth number, then registers the plate at the berth of the picked lot.
 */
public class ParkingRegistPresenter extends BasePresenter<ParkingRegistContract.ParkingRegistView> {

    /** The berth number of the last search; registration uses it. */
    String berthNo;
    /** The lots of the last search, in row order. */
    List<ParkingInfo> parkings = new ArrayList<>();

    public ParkingRegistPresenter(Context context) {
        super(context);
    }

    /**
     * No position is sent, so the lots come in the server's order.
     */
    void searchParkings(String berthNo) {
        // Saved before the request, so regist sends the same berth number the lot list was found
        // for. A later search replaces it.
        this.berthNo = berthNo;
        getView().showLoading();
        addSubscription(apiClient.getParkingListByBerthNum(berthNo, null, null)
                .subscribe(createSubscriber(new BerthParkingsCallback(this), getView(), false)));
    }

    void regist(int position, String plateNo, Integer plateColor) {
        getView().showLoading();
        // position is the tapped row index into parkings, so "row 2" registers at
        // parkings.get(2).getParkId(). The berth number comes from the last search, not from the
        // current field text.
        addSubscription(apiClient.registerBerthByInput(parkings.get(position).getParkId(), berthNo, plateNo,
                plateColor, null).subscribe(createSubscriber(new RegistCallback(this), getView(), false)));
    }
}
