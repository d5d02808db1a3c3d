/*
 * Issues the scan screen's server requests. Each one shows loading first and registers its
 * subscription with the base presenter. A lock code takes two requests in a row:
 * getLockInfoByCode, then addLock with the returned lock. Any other code takes one request,
 * extractQRCode.
 */
package com.hikvision.park.qrcode;

import android.content.Context;

import com.cloud.api.bean.HikLock;
import com.hikvision.park.common.base.BasePresenter;

public class ScanQRCodePresenter extends BasePresenter<ScanQRCodeContract.ScanQRCodeView> {

    public ScanQRCodePresenter(Context context) {
        super(context);
    }

    /**
     * Asks the server what the scanned code is; CodeExtractedAction acts on the answer.
     */
    public void extractQRCode(String code) {
        getView().showLoading();
        // Errors of this request reach the view passed to createSubscriber, which closes the scan
        // screen through showMessage.
        addSubscription(apiClient.extractQRCode(code)
                .subscribe(createSubscriber(new CodeExtractedAction(this), getView(), false)));
    }

    /**
     * Looks up the lock of a scanned lock code; LockInfoAction then adds it.
     */
    public void addLockByCode(String lockCode) {
        getView().showLoading();
        // The scanned text is sent as the lock code as is. The lock's details come only from the
        // server's answer.
        addSubscription(apiClient.getLockInfoByCode(lockCode)
                .subscribe(createSubscriber(new LockInfoAction(this), getView(), false)));
    }

    /**
     * Adds the lock to the user as its owner (roleType 1), with the alias and address it has.
     */
    void addLock(HikLock lock) {
        getView().showLoading();
        // The lock code, address and alias come from the server's lookup result rather than from
        // the scanned text. The literal 1 is the owner role type.
        addSubscription(apiClient.addLock(lock.getLockCode(), 1, lock.getLockAddr(), lock.getLockAlias())
                .subscribe(createSubscriber(new LockAddedAction(this), getView(), false)));
    }
}
