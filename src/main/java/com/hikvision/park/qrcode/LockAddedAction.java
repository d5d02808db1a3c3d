/*
 * Last step of the lock chain. The add request's empty result only triggers the view's
 * confirmation, which also closes the scan screen.
 */
package com.hikvision.park.qrcode;

/**
 * Success callback for addLock.
 */
class LockAddedAction implements rx.functions.Action1<Void> {

    final ScanQRCodePresenter presenter;

    LockAddedAction(ScanQRCodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Void aVoid) {
        presenter.getView().showLockAdded();
    }
}
