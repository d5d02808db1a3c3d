/*
 * Ends the confirm-parking screen once its success dialog closes.
 */
package com.hikvision.park.agv.launchagv;

import android.content.DialogInterface;

/**
 * Closes the confirm screen once the success dialog is gone.
 */
class SuccessDialogDismissListener implements DialogInterface.OnDismissListener {

    final ConfirmParkingFragment fragment;

    SuccessDialogDismissListener(ConfirmParkingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs however the dialog is dismissed, and reads the fragment's activity field at that
        // moment.
        fragment.activity.finish();
    }
}
