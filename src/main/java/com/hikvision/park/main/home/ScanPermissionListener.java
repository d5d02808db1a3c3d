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
    public void onPermissionStateListener(int requestStateCode, int permissionState) {
        // requestStateCode is not consulted. State 0 and any unlisted value do nothing.
        switch (permissionState) {
            case 0:
                break;
            case 1:
                // 权限被拒绝
                fragment.showPermissionDialog();
                break;
            case 2:
                // 权限已获取
                Intent intent = new Intent(fragment.getActivity(), ScanQRCodeActivity.class);
                fragment.startActivity(intent);
                break;
            default:
                break;
        }
    }
}
