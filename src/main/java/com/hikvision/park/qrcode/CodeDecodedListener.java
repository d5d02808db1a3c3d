/*
 * Routes each string from the camera decoder to one of two presenter requests. It chooses by the
 * business type the activity read from its intent when it was created.
 */
package com.hikvision.park.qrcode;

import com.hikvision.park.stub.camera.CodeDecoder;

/**
 * Hands each decoded code to the presenter: a lock code when the screen adds locks
 * (scan_business_type 1), otherwise a code the server tells about.
 */
class CodeDecodedListener implements CodeDecoder.Listener {

    final ScanQRCodeActivity activity;

    CodeDecodedListener(ScanQRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDecoded(String text) {
        // businessType is 0 when the intent had no bundle or no key, so such scans go to
        // extractQRCode.
        if (activity.businessType == 1) {
            activity.presenter.addLockByCode(text);
        } else {
            activity.presenter.extractQRCode(text);
        }
    }
}
