package com.hikvision.park.qrcode;

/**
 * Success callback for addLock.
 */
class LockAddedAction implements rx.functions.Action1 {

    final ScanQRCodePresenter presenter;

    LockAddedAction(ScanQRCodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        presenter.getView().showLockAdded();
    }
}
