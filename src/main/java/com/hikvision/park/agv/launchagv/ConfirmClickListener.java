/*
 * Forwards a tap on the confirm button to the fragment's presenter, confirming parking for the
 * fragment's parkId as it is at tap time.
 */
package com.hikvision.park.agv.launchagv;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

    final ConfirmParkingFragment fragment;

    ConfirmClickListener(ConfirmParkingFragment fragment) {
        this.fragment =fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.presenter.confirmParking(fragment.parkId);
    }
}
