/*
 * Middle step of the lock chain. It passes the looked-up lock straight on, so addLock starts a
 * second request whose result goes to LockAddedAction.
 */
package com.hikvision.park.qrcode;

import com.cloud.api.bean.HikLock;

/**
 * Success callback for getLockInfoByCode: adds the lock found.
 */
class LockInfoAction implements rx.functions.Action1<HikLock> {

    final ScanQRCodePresenter presenter;

    LockInfoAction(ScanQRCodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(HikLock lock) {
        presenter.addLock(lock);
    }
}
