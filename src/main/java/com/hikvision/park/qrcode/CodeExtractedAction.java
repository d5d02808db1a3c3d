/*
 * Acts on the server's answer for a scanned code. Both branches end in view methods that close the
 * scan screen.
 */
package com.hikvision.park.qrcode;

import com.cloud.api.bean.QRCodeResultBean;
import com.hikvision.park.shaowu.R;

/**
 * Success callback for extractQRCode: an AGV garage entrance (codeType 1) opens its confirm
 * screen; any other code is not for this screen.
 */
class CodeExtractedAction implements rx.functions.Action1<QRCodeResultBean> {

    final ScanQRCodePresenter presenter;

    CodeExtractedAction(ScanQRCodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(QRCodeResultBean result) {
        // The null check must come first because codeType is an Integer, and comparing a null with
        // 1 would unbox it and throw. A null type therefore gets the unsupported message.
        if (result.getCodeType() != null && result.getCodeType() == 1) {
            presenter.getView().navigateToConfirmParking(result.getParkId());
        } else {
            presenter.getView().showMessage(presenter.getContext().getString(R.string.scan_code_unsupported));
        }
    }
}
