/*
 * Receives the answer from the unbind confirmation dialog and asks the presenter to unbind the
 * card only when the user confirmed.
 */
package com.hikvision.park.user.vehicle.detail;

import com.hikvision.park.common.dialog.ConfirmDialog;

/**
 * 描述：解除绑定银行卡确认事件
 *
 */
class UnbindCardConfirmListener implements ConfirmDialog.ConfirmListener{

    final VehicleDetailFragment fragment;

    UnbindCardConfirmListener(VehicleDetailFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onConfirm(boolean isConfirm) {
        // Declining leaves the card bound.
        if (isConfirm) {
            fragment.presenter.unbindBankCard();
        }
    }
}
