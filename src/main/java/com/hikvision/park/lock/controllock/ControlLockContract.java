/*
 * Defines the view callbacks through which ControlLockPresenter and ControlLockObserver report the
 * Bluetooth lock's connection progress, failures, online state and up or down position to the
 * screen.
 */
package com.hikvision.park.lock.controllock;

import com.hikvision.park.common.base.BaseView;
import com.hikvision.park.common.lock.LockDataSource;

/**
 * <pre>
 *     Summary: 蓝牙锁控制页面契约类
 * </pre>
 */
public interface ControlLockContract {

    interface ControlLockView extends BaseView {

        void showConnecting();

        void showConnectError(int resId);

        void onConnectTimeout();

        void onConnectFailed();

        void showOpenBluetoothHint();

        void updateOnlineState(boolean isOnline);

        void showLockState(LockDataSource.LockState state);
    }


}
