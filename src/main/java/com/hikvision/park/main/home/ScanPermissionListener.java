/*
 * Receives the camera permission state for the QR scan. On denial it asks the fragment to show the
 * permission dialog, and on grant it starts ScanQRCodeActivity through the fragment.
 */
package com.hikvision.park.main.home;

import android.content.Intent;

import com.hikvision.common.util.PermissionUtils;
import com.hikvision.park.qrcode.ScanQRCodeActivity;

/**
 * 扫描二维码权限状态监听
 * <p/>
 */
class ScanPermissionListener implements PermissionUtils.OnPermissionStateListener {
    final HomeFragment fragment;

    ScanPermissionListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionStateListener(int requestCode, int permissionState) {
        // requestCode is not consulted. STATE_REQUESTED and any unlisted value do nothing.
        switch (permissionState) {
            case PermissionUtils.STATE_REQUESTED:
                break;
            case PermissionUtils.STATE_DENIED:
                // 权限被拒绝
                fragment.showPermissionDialog();
                break;
            case PermissionUtils.STATE_GRANTED:
                // 权限已获取
                Intent intent = new Intent(fragment.getActivity(), ScanQRCodeActivity.class);
                fragment.startActivity(intent);
                break;
            default:
                break;
        }
    }
}
