/*
 * Click handler for the delete button; it only opens the fragment's confirmation dialog, so
 * deletion waits for the user's answer.
 */
package com.hikvision.park.user.vehicle.detail;

import android.view.View;

/**
 * 描述：删除车辆
 *
 */
class DeleteVehicleClickListener implements View.OnClickListener {

    final VehicleDetailFragment fragment;

    DeleteVehicleClickListener(VehicleDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.confirmDeleteVehicle();
    }
}
