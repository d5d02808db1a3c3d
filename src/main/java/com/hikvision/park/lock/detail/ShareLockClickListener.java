/*
 * Handles taps on the owner layout's share row by passing the fragment's current hikLock to the
 * presenter, which opens the sharing screen for that lock's share state.
 */
package com.hikvision.park.lock.detail;

import android.view.View;

/**
 * <p/>
 * <pre>
 *      Summary: 分享锁点击事件
 * </pre>
 */
class ShareLockClickListener implements View.OnClickListener {

    final LockDetailFragment fragment;

    ShareLockClickListener(LockDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.presenter.routeByShareState(fragment.hikLock);
    }
}
