/*
 * Receives the answer from the delete-vehicle confirmation dialog and asks the presenter to delete
 * the vehicle only when the user confirmed.
 */
package com.hikvision.park.user.vehicle.detail;

import com.hikvision.park.common.dialog.ConfirmDialog;

/**
 * 描述：删除车辆确认事件
 *
 */
class DeleteVehicleConfirmListener implements ConfirmDialog.ConfirmListener {

    final VehicleDetailFragment fragment;

    DeleteVehicleConfirmListener(VehicleDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(boolean isConfirm) {
        // A declined dialog does nothing, so the vehicle stays.
        if (isConfirm) {
            fragment.presenter.deleteVehicle();
        }
    }
}
