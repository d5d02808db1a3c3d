/*
 * Success step of the detail load: stores the lock on LockDetailPresenter before any branch, so it
 * is kept even when no layout is shown.
 */
package com.hikvision.park.lock.detail;

import com.cloud.api.bean.HikLock;

/**
 * Keeps the loaded lock in the presenter and shows it by its role: 1 owner, 2 beneficiary.
 */
class LoadLockDetailCallback implements rx.functions.Action1<HikLock> {

    final LockDetailPresenter presenter;

    LoadLockDetailCallback(LockDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(HikLock hikLock) {
        presenter.hikLock = hikLock;
        Integer roleType = hikLock.getRoleType();
        // Checked first because the later comparisons unbox the Integer. A null role is only
        // logged, and a role other than 1 or 2 shows nothing.
        if (roleType == null) {
            LockDetailPresenter.LOGGER.error(" lock type is null!");
        } else if (roleType == 1) {
            presenter.getView().showOwnerLock(hikLock);
        } else if (roleType == 2) {
            presenter.getView().showBeneficiaryLock(hikLock);
        }
    }
}
