/*
 * Drives one Bluetooth lock for ControlLockFragment. attachView builds the LockClient →
 * BluetoothLockDataSource → LockRepository chain, so connectLock, disconnect and controlLock need
 * an attached view first. Every repository call is subscribed with the one shared
 * ControlLockObserver and registered through addSubscription.
 */
package com.hikvision.park.lock.controllock;

import android.content.Context;

import com.cloud.api.bean.HikLock;
import com.hikvision.park.common.base.BasePresenter;
import com.hikvision.park.common.lock.LockDataSource;
import com.hikvision.park.common.lock.bluetooth.BluetoothLockDataSource;
import com.hikvision.park.common.repository.LockRepository;
import com.hikvision.park.common.util.BluetoothUtils;
import com.pshare.locksdk.LockClient;

import rx.Observer;

/**
 * <pre>
 *     Summary: 实现蓝牙锁控制逻辑
 * </pre>
 */
public class ControlLockPresenter extends BasePresenter<ControlLockContract.ControlLockView> {

    /**
     * Package-visible because ControlLockObserver disconnects through it after a failed state. It
     * stays null until attachView runs.
     */
    LockRepository lockRepository;

    public ControlLockPresenter(Context context) {
        super(context);
    }

    @Override
    protected void attachView(ControlLockContract.ControlLockView view) {
        super.attachView(view);

        LockClient lockClient = new LockClient(getContext());
        BluetoothLockDataSource lockDataSource = new BluetoothLockDataSource(lockClient);
        lockRepository = new LockRepository(lockDataSource);
    }

    /**
     * 连接锁
     */
    public void connectLock(HikLock hikLock, boolean reConnect) {
        if (!BluetoothUtils.isBluetoothEnabled()) {
            getView().onConnectFailed();

            if (reConnect) {
                getView().showOpenBluetoothHint();
            }
            return;
        }
        getView().showConnecting();
        lockRepository.setLock(hikLock);
        addSubscription(lockRepository.connect(lockStateObserver));
    }

    /**
     * A single observer instance serves connect, liftUp and putDown, so every result goes through
     * the same view updates.
     */
    private Observer<LockDataSource.LockState> lockStateObserver = new ControlLockObserver(this);

    public void disconnect() {
        lockRepository.disconnect();
    }

    /**
     * 控制锁
     *
     * @param shouldLiftUp 是否需要升起
     */
    public void controlLock(boolean shouldLiftUp) {
        if (!BluetoothUtils.isBluetoothEnabled()) {
            getView().showOpenBluetoothHint();
            return;
        }
        getView().showLoading();
        // shouldLiftUp false lowers the lock through putDown and true raises it through liftUp.
        // Both report the resulting state to the shared observer, which also hides the loading
        // dialog shown above.
        if (!shouldLiftUp) {
            addSubscription(lockRepository.putDown(lockStateObserver));
        } else {
            addSubscription(lockRepository.liftUp(lockStateObserver));
        }
    }

}
