/*
 * Success step of loading a lock on the modify page: passes the server's HikLock straight to the
 * view to fill its fields.
 */
package com.hikvision.park.lock.detail;

import com.cloud.api.bean.HikLock;

class LoadLockCallback implements rx.functions.Action1<HikLock> {

    final ModifyLockPresenter presenter;

    LoadLockCallback(ModifyLockPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(HikLock hikLock) {
        presenter.getView().showLockInfo(hikLock);
    }
}
