package com.hikvision.park.user.platebinding;

import com.hikvision.park.common.dialog.ConfirmDialog;

class ConfirmDialogListener implements ConfirmDialog.ConfirmListener {

    final PlateNumEditFragment fragment;

    ConfirmDialogListener(PlateNumEditFragment plateNumEditFragment) {
        fragment = plateNumEditFragment;
    }

    @Override
    public void onConfirm(boolean confirm) {
        // Cancel does nothing. On confirm, plateInfo must be non-null, because its plate id is
        // sent for unbinding.
        if (confirm) {
            ((PlateBindingPresenter) fragment.presenter).unbindPlate(fragment.plateInfo.getPlateId());
        }
    }
}
