/*
 * The plate number and colour are read from the fragment at tap time, so a plate chosen after the
 * search is the one sent.
 */
package com.hikvision.park.parkingregist.input;

import android.view.View;
import android.widget.AdapterView;

/**
 * Registers the plate at the berth of the tapped lot.
 */
class ParkingItemClickListener implements AdapterView.OnItemClickListener {

    final ParkingRegistFragment fragment;

    ParkingItemClickListener(ParkingRegistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // plateNo and plateColor may still be null when no plate was set or chosen.
        fragment.presenter.regist(position, fragment.plateNo, fragment.plateColor);
    }
}
