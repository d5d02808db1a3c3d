/*
 * Holds the withholding state captured when the dialog opened and, on confirm, asks the presenter
 * for the opposite state; declining changes nothing.
 */
package com.hikvision.park.user.vehicle.detail;

import com.hikvision.park.common.dialog.ConfirmDialog;

/**
 * 描述：确认开启或关闭代收代扣
 *
 */
class WithholdingConfirmListener implements ConfirmDialog.ConfirmListener{
    final VehicleDetailFragment fragment;
    final boolean isWithholdingOn;

    WithholdingConfirmListener(VehicleDetailFragment fragment, boolean isWithholdingOn) {
        this.fragment = fragment;
        this.isWithholdingOn = isWithholdingOn;
    }

    @Override
    public void onConfirm(boolean isConfirm) {
        if (isConfirm) {
            // On leads to disableWithholding (limit 0), off leads to enableWithholding.
            if (isWithholdingOn) {
                fragment.presenter.disableWithholding();
            } else {
                fragment.presenter.enableWithholding();
            }
        }
    }
}
