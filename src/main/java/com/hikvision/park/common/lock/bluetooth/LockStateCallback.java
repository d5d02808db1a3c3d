/*
 * Links the lock client's callback to one rx subscriber, so a command yields at most one state
 * followed by completion.
 */
package com.hikvision.park.common.lock.bluetooth;

import com.hikvision.park.common.lock.LockDataSource;
import com.hikvision.park.shaowu.R;
import com.pshare.locksdk.LockClient;

import rx.Subscriber;

/**
 * Turns the lock's answer into one state: success is connected with the lock's position, any
 * failure is not connected with the time-out text. Nothing is emitted once unsubscribed.
 */
class LockStateCallback implements LockClient.Callback {
    final Subscriber<? super LockDataSource.LockState> subscriber;

    LockStateCallback(Subscriber<? super LockDataSource.LockState> subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onSuccess(boolean isUp) {
        // errorResId is 0 because there is no error.
        emit(new LockDataSource.LockState(true, isUp, 0));
    }

    @Override
    public void onFailure(int errorCode) {
        // The error code is not used; every failure gives the same text.
        emit(new LockDataSource.LockState(false, false, R.string.connect_bt_lock_time_out));
    }

    private void emit(LockDataSource.LockState state) {
        // A late answer that arrives after the caller unsubscribed is dropped.
        if (!subscriber.isUnsubscribed()) {
            subscriber.onNext(state);
            // Completes right after the single state, so onError is never called from here.
            subscriber.onCompleted();
        }
    }
}
