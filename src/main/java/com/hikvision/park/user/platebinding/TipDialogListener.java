/*
 * When the tip dialog is dismissed, opens the vehicle detail for the bound plate if yixiu is
 * enabled; otherwise it leaves the edit screen by pressing back.
 */
package com.hikvision.park.user.platebinding;

import com.hikvision.park.common.dialog.TipDialog;

class TipDialogListener implements TipDialog.TipDialogCallback {

    final PlateNumEditFragment fragment;

    final Integer plateId;

    TipDialogListener(PlateNumEditFragment plateNumEditFragment, Integer plateId) {
        fragment = plateNumEditFragment;
        this.plateId  = plateId;
    }

    @Override
    public void onDismiss() {
        if (fragment.isYixiuEnabled()) {
            fragment.checkAndOpenVehicleDetail(plateId);
        } else {
            fragment.getActivity().onBackPressed();
        }
    }
}
