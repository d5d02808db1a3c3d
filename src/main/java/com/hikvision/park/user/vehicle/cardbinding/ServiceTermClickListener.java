/*
 * Opens the service terms screen, through the check fragment's openServiceTerm, when the terms
 * text is tapped.
 */
package com.hikvision.park.user.vehicle.cardbinding;

import android.view.View;

class ServiceTermClickListener implements View.OnClickListener {
    final BankCardCheckFragment fragment;

    ServiceTermClickListener(BankCardCheckFragment fragment) { this.fragment = fragment; }

    @Override
    public void onClick(View v) {
        this.fragment.openServiceTerm();
    }
}
