package com.hikvision.park.agv.launchagv;

import android.view.View;

/**
 * The presenter cast relies on createPresenter in ConfirmParkingFragment returning a
 * ConfirmParkingPresenter.
 */
class ConfirmClickListener implements View.OnClickListener {

    final ConfirmParkingFragment fragment;

    ConfirmClickListener(ConfirmParkingFragment fragment) {
        this.fragment =fragment;
    }

    @Override
    public void onClick(View v) {
        ((ConfirmParkingPresenter) fragment.presenter).confirmParking(fragment.parkId);
    }
}
