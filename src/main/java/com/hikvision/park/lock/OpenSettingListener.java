/*
 * Permission-dialog handler. On confirm, it hands the fragment's activity to
 * OpenPermissionSettingHelper to open the permission settings; a decline does nothing.
 */
package com.hikvision.park.lock;

import com.hikvision.common.permission.OpenPermissionSettingHelper;
import com.hikvision.park.common.dialog.ConfirmDialog;

class OpenSettingListener implements ConfirmDialog.ConfirmListener {
    final LockListFragment fragment;

    OpenSettingListener(LockListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(boolean confirm) {
        if (confirm) {
            new OpenPermissionSettingHelper().openPermissionSetting(fragment.activity);
        }
    }
}
