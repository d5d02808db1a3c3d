/*
 * Backs the link part of the connection error hint. A tap reconnects to the fragment's lock with
 * reConnect true, so a disabled adapter also shows the open-Bluetooth toast.
 */
package com.hikvision.park.lock.controllock;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * <pre>
 *     Summary: 用以捕获连接蓝牙的点击事件
 * </pre>
 */
class LockConnectSpan extends ClickableSpan {

    final ControlLockFragment fragment;

    LockConnectSpan(ControlLockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View widget) {
        fragment.presenter.connectLock(fragment.hikLock, true);
    }
}
