/*
 * Handles both buttons of the confirm dialog; the flag given at construction tells which button
 * this is.
 */
package com.hikvision.park.common.dialog;

import android.view.View;

/**
 * Closes the confirm dialog, then reports the pressed button to its listener.
 */
class ConfirmButtonListener implements View.OnClickListener {

    final ConfirmDialog dialog;
    final boolean confirm;

    ConfirmButtonListener(ConfirmDialog dialog, boolean confirm) {
        this.dialog = dialog;
        this.confirm = confirm;
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed before the listener is called, whichever button was pressed.
        dialog.dismiss();
        // With no listener set, a press only closes the dialog.
        if (dialog.confirmListener != null) {
            dialog.confirmListener.onConfirm(confirm);
        }
    }
}
