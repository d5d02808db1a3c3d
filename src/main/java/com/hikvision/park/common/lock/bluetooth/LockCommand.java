/*
 * Turns a command code into one call on the lock client each time a subscriber arrives. The answer
 * comes back through a LockStateCallback tied to that subscriber.
 */
package com.hikvision.park.common.lock.bluetooth;

import com.hikvision.park.common.lock.LockDataSource;
import com.pshare.locksdk.LockClient;

import rx.Observable;
import rx.Subscriber;

/**
 * Sends one command to the lock for each subscriber; LockStateCallback emits the answer.
 */
class LockCommand implements Observable.OnSubscribe<LockDataSource.LockState> {
    /**
     * Command codes; macAddr is used only with CONNECT.
     */
    static final int CONNECT = 0;
    static final int LIFT_UP = 1;
    static final int PUT_DOWN = 2;

    final LockClient lockClient;
    final int command;
    final String macAddr;

    LockCommand(LockClient lockClient, int command, String macAddr) {
        this.lockClient = lockClient;
        this.command = command;
        this.macAddr = macAddr;
    }

    @Override
    public void call(Subscriber<? super LockDataSource.LockState> subscriber) {
        // A new callback for each subscription, so each answer goes only to the subscriber that
        // sent the command.
        LockStateCallback callback = new LockStateCallback(subscriber);
        if (command == CONNECT) {
            lockClient.connect(macAddr, callback);
        } else if (command == LIFT_UP) {
            lockClient.liftUp(callback);
        } else {
            // Any code other than CONNECT and LIFT_UP, such as 2, puts the lock down.
            lockClient.putDown(callback);
        }
    }
}
