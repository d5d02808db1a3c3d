/*
 * Confirm button of the modify page: sends the HikLock that LockAliasTextWatcher and
 * LockAddressTextWatcher have been editing to ModifyLockPresenter.modifyLock.
 */
package com.hikvision.park.lock.detail;

import android.view.View;

import com.cloud.api.bean.HikLock;

/**
 * Saves the lock as the text watchers left it.
 */
class ConfirmModifyClickListener implements View.OnClickListener {

    final ModifyLockFragment fragment;
    /**
     * This is the same object the watchers write into, so it carries the current field text.
     */
    final HikLock hikLock;

    ConfirmModifyClickListener(ModifyLockFragment fragment, HikLock hikLock) {
        this.fragment = fragment;
        this.hikLock = hikLock;
    }

    @Override
    public void onClick(View v) {
        fragment.presenter.modifyLock(hikLock);
    }
}
