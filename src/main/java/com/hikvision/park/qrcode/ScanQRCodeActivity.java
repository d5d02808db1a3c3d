/*
 * Keeps the camera decoder running only between onResume and onPause, and hands each decoded text
 * to ScanQRCodePresenter through a new CodeDecodedListener. The presenter's callbacks come back
 * into the view methods here. Every outcome ends with finish: the garage confirm screen, the lock
 * confirmation, a message, or a network or server error routed through showMessage. One scan
 * screen therefore handles at most one code result.
 */
package com.hikvision.park.qrcode;

import android.content.Intent;
import android.os.Bundle;

import com.hikvision.common.util.ToastUtils;
import com.hikvision.park.agv.launchagv.ConfirmParkingActivity;
import com.hikvision.park.common.base.BaseMvpActivity;
import com.hikvision.park.shaowu.R;
import com.hikvision.park.stub.camera.CodeDecoder;

/**
 * 二维码扫描页面
 * <p/>
 * Scans while resumed. With "scan_business_type" 1 in the "bundle" extra the code is a parking
 * lock to add; otherwise the server tells what it is. Each outcome closes the screen.
 */
public class ScanQRCodeActivity extends BaseMvpActivity<ScanQRCodeContract.ScanQRCodeView, ScanQRCodePresenter>
        implements ScanQRCodeContract.ScanQRCodeView {

    /**
     * Package-private so CodeDecodedListener can read it.
     */
    int businessType;

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_scan_qrcode);
        initToolbar(getString(R.string.scan_qrcode));
        // The business type sits in a nested bundle, not as a direct extra. Without that bundle
        // businessType keeps its default 0, and every scan is sent to the server for extraction.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            businessType = bundle.getInt("scan_business_type");
        }
    }

    @Override
    public ScanQRCodePresenter createPresenter() {
        return new ScanQRCodePresenter(this);
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Started on every resume, not once in initData. The camera then runs only while the
        // screen is in the foreground, and a new listener is made each time.
        CodeDecoder.start(new CodeDecodedListener(this));
    }

    @Override
    protected void onPause() {
        // Stopped before super.onPause, the reverse of onResume, where it starts after
        // super.onResume.
        CodeDecoder.stop();
        super.onPause();
    }

    @Override
    public void navigateToConfirmParking(int parkId) {
        Intent intent = new Intent(this, ConfirmParkingActivity.class);
        // The garage id travels as an int extra keyed "parkId". finish removes the scanner from
        // the back stack, so Back from the confirm screen does not return to scanning.
        intent.putExtra("parkId", parkId);
        startActivity(intent);
        finish();
    }

    @Override
    public void showLockAdded() {
        ToastUtils.showShortToast(this, R.string.scan_lock_added, true);
        // The true flag differs from the false passed for plain messages in showMessage.
        finish();
    }

    @Override
    public void showMessage(String msg) {
        // Every message closes the screen, so a failed or unsupported scan needs the scan screen
        // opened again to retry.
        ToastUtils.showShortToast(this, msg, false);
        finish();
    }

    @Override
    public void showLoading() {
        showProgress("", true);
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void showNetworkError() {
        // Both error callbacks go through showMessage, so a failed request also closes the scan
        // screen.
        showMessage(getString(R.string.network_not_connected));
    }

    @Override
    public void showServerError() {
        showMessage(getString(R.string.server_or_network_error));
    }
}
