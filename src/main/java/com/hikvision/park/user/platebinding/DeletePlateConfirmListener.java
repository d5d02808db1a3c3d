/*
 * Answers the delete confirmation: a confirmed answer asks the fragment's presenter to unbind the
 * plate being edited, by its plate id.
 */
package com.hikvision.park.user.platebinding;

import com.hikvision.park.common.dialog.ConfirmDialog;

class DeletePlateConfirmListener implements ConfirmDialog.ConfirmListener {

    final PlateNumEditFragment fragment;

    DeletePlateConfirmListener(PlateNumEditFragment plateNumEditFragment) {
        fragment = plateNumEditFragment;
    }

    @Override
    public void onConfirm(boolean confirm) {
        // Cancel does nothing. On confirm, plateInfo must be non-null, because its plate id is
        // sent for unbinding.
        if (confirm) {
            fragment.presenter.unbindPlate(fragment.plateInfo.getPlateId());
        }
    }
}
