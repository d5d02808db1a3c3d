/*
 * Handles clicks on the lift/lower button and is bound to the lock state shown when it was
 * created. A click asks the presenter for the opposite position: an up lock is put down and a down
 * lock is lifted.
 */
package com.hikvision.park.lock.controllock;

import android.view.View;

import com.hikvision.park.common.lock.LockDataSource;

/**
 * <pre>
 *     Summary: 锁控制按钮点击事件
 * </pre>
 */
class LockToggleListener implements View.OnClickListener {

    final ControlLockFragment fragment;
    final LockDataSource.LockState lockState;

    LockToggleListener(ControlLockFragment fragment, LockDataSource.LockState lockState) {
        this.fragment = fragment;
        this.lockState = lockState;
    }

    @Override
    public void onClick(View v) {
        fragment.presenter.controlLock(!lockState.isUp());
    }
}
