/*
 * Callback of a ConfirmDialog: the boolean tells which button was pressed. The settings helper is
 * given the fragment's activity field.
 */
package com.hikvision.park.main.home;

import com.hikvision.common.permission.OpenPermissionSettingHelper;
import com.hikvision.park.common.dialog.ConfirmDialog;

/**
 * Confirm opens the app's permission settings; cancel only closes the dialog.
 */
class PermissionDialogListener implements ConfirmDialog.ConfirmListener {

    final HomeFragment fragment;

    PermissionDialogListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(boolean confirm) {
        if (confirm) {
            // A new helper is made for each confirm; it needs the fragment's activity, so the
            // fragment must still hold one when the dialog closes.
            new OpenPermissionSettingHelper().openPermissionSetting(fragment.activity);
        }
    }
}
