/*
 * Finishes the bind fragment's host activity when the success dialog is dismissed, which closes
 * the whole binding flow.
 */
package com.hikvision.park.user.vehicle.cardbinding;

import android.content.DialogInterface;

class FinishOnDismissListener implements DialogInterface.OnDismissListener {
    final BankCardBindFragment fragment;

    FinishOnDismissListener(BankCardBindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.fragment.activity.finish();
    }
}
