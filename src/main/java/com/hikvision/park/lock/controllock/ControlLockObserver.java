/*
 * Receives the lock states emitted by the repository's connect, liftUp and putDown streams and
 * turns each one into view updates. A connected state shows the lock controls. Any other state
 * shows its error text and closes the Bluetooth link. Every stream error, whatever its cause, is
 * shown as a connection timeout.
 */
package com.hikvision.park.lock.controllock;

import com.hikvision.park.common.lock.LockDataSource;

import rx.Observer;

/**
 * <pre>
 *      Summary: 自定义锁连接和状态监听器
 * </pre>
 */
class ControlLockObserver implements Observer<LockDataSource.LockState> {

    final ControlLockPresenter presenter;

    ControlLockObserver(ControlLockPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(LockDataSource.LockState state) {
        handleLockState(state);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        presenter.getView().onConnectTimeout();
    }

    public void handleLockState(LockDataSource.LockState state) {
        if (state.isConnected()) {
            presenter.getView().showLockState(state);
        } else {
            presenter.getView().showConnectError(state.getErrorResId());
            presenter.lockRepository.disconnect();
        }
        presenter.getView().updateOnlineState(state.isConnected());
        presenter.getView().hideLoading();
    }
}
