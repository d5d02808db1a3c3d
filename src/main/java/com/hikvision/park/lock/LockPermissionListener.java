package com.hikvision.park.lock;

import com.hikvision.common.util.PermissionUtils;

class LockPermissionListener implements PermissionUtils.OnPermissionStateListener {
    final LockListFragment fragment;

    LockPermissionListener(LockListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionStateListener(int requestCode, int permissionState) {
        // STATE_REQUESTED does nothing, STATE_DENIED prompts to open settings, and STATE_GRANTED
        // goes straight to scanning. Other states are ignored.
        switch (permissionState) {
            case PermissionUtils.STATE_REQUESTED:
                break;
            case PermissionUtils.STATE_DENIED:
                fragment.showPermissionDialog();
                break;
            case PermissionUtils.STATE_GRANTED:
                fragment.navigateToScanQRCode();
                break;
            default:
                break;
        }
    }
}
