/*
 * Defines the lock commands as observables of LockState, so a caller runs a command by subscribing
 * and gets its result. LockState is an immutable value whose errorResId is a string resource id.
 */
package com.hikvision.park.common.lock;

import rx.Observable;

/**
 * <pre>
 *     Summary: 车锁数据源, each command emits the lock's state once
 * </pre>
 */
public interface LockDataSource {

    Observable<LockState> connect(String macAddr);

    Observable<LockState> liftUp();

    Observable<LockState> putDown();

    /**
     * Returns nothing, so callers get no result or error from disconnecting.
     */
    void disconnect();

    /**
     * A connected state tells whether the lock is up; a state that is not connected carries the
     * string of its error.
     */
    class LockState {
        private final boolean connected;
        private final boolean up;
        /**
         * 0 when connected, as the Bluetooth callback builds it.
         */
        private final int errorResId;

        public LockState(boolean connected, boolean up, int errorResId) {
            this.connected = connected;
            this.up = up;
            this.errorResId = errorResId;
        }

        public boolean isConnected() {
            return connected;
        }

        public boolean isUp() {
            return up;
        }

        public int getErrorResId() {
            return errorResId;
        }
    }
}
