package com.hikvision.park.qrcode;

import android.os.Bundle;

import com.hikvision.park.common.base.BaseActivity;
import com.hikvision.park.shaowu.R;

/**
 * 二维码扫描页面
 */
public class ScanQRCodeActivity extends BaseActivity {

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_scan_qrcode);
        initToolbar(getString(R.string.scan_qrcode));
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initListeners() {
    }
}
