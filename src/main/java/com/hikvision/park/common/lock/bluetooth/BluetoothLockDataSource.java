/*
 * Each command method only builds an observable; nothing reaches the lock until it is subscribed.
 * Every subscription sends the command again through the same client.
 */
package com.hikvision.park.common.lock.bluetooth;

import com.hikvision.park.common.lock.LockDataSource;
import com.pshare.locksdk.LockClient;

import rx.Observable;

/**
 * <pre>
 *     Summary: 蓝牙车锁数据源, runs the commands through the lock SDK's client
 * </pre>
 */
public class BluetoothLockDataSource implements LockDataSource {

    private final LockClient lockClient;

    public BluetoothLockDataSource(LockClient lockClient) {
        this.lockClient = lockClient;
    }

    @Override
    public Observable<LockState> connect(String macAddr) {
        return Observable.create(new LockCommand(lockClient, LockCommand.CONNECT, macAddr));
    }

    @Override
    public Observable<LockState> liftUp() {
        // No address is given; LockCommand reads macAddr only for CONNECT.
        return Observable.create(new LockCommand(lockClient, LockCommand.LIFT_UP, null));
    }

    @Override
    public Observable<LockState> putDown() {
        return Observable.create(new LockCommand(lockClient, LockCommand.PUT_DOWN, null));
    }

    @Override
    public void disconnect() {
        // Calls the client directly, not through an observable, so it runs as soon as it is
        // called.
        lockClient.disconnect();
    }
}
