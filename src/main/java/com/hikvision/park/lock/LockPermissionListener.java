package com.hikvision.park.lock;

import com.hikvision.common.util.PermissionUtils;

class LockPermissionListener implements PermissionUtils.OnPermissionStateListener {
    final LockListFragment fragment;

    LockPermissionListener(LockListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionStateListener(int permission, int state) {
        // State 0 does nothing, 1 prompts to open settings, and 2 goes straight to scanning. Other
        // states are ignored.
        switch (state) {
            case 0:
                break;
            case 1:
                fragment.showPermissionDialog();
                break;
            case 2:
                fragment.navigateToScanQRCode();
                break;
            default:
                break;
        }
    }
}
