/*
 * Re-checks the Next button whenever the service terms box changes, since a checked box is one of
 * its three conditions.
 */
package com.hikvision.park.user.vehicle.cardbinding;

import android.widget.CompoundButton;

class ServiceTermCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final BankCardCheckFragment fragment;

    ServiceTermCheckedListener(BankCardCheckFragment fragment) { this.fragment = fragment; }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            this.fragment.refreshNextButton();
    }
}
