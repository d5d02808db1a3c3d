// Stand-in for LockClient of the Bluetooth parking-lock SDK (com.pshare.locksdk), which is not
// published. The locks it reaches, and their up/down state, are those of LockWorld.
package com.pshare.locksdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Drives one lock at a time: connect to it by MAC, then lift it up or put it down. Every result
 * comes to the callback on the main looper.
 */
public class LockClient {
    /** The error code when the lock does not answer: out of range, set not to answer, or none connected. */
    private static final int NO_ANSWER = 1;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String connectedMac;

    public LockClient(Context context) {
    }

    /** Connects to the lock and reports whether it is up; a lock that does not answer stays unconnected. */
    public void connect(final String mac, final Callback cb) {
        handler.post(() -> {
            connectedMac = LockWorld.answers(mac) ? mac : null;
            report(connectedMac, null, cb);
        });
    }

    public void liftUp(Callback cb) {
        command(true, cb);
    }

    public void putDown(Callback cb) {
        command(false, cb);
    }

    public void disconnect() {
        connectedMac = null;
    }

    private void command(final boolean toUp, final Callback cb) {
        handler.post(() -> report(connectedMac, toUp, cb));
    }

    /** Moves the lock up or down (null: leaves it) if it answers, then reports its state. */
    private static void report(String mac, Boolean toUp, Callback cb) {
        if (mac == null || !LockWorld.answers(mac)) {
            cb.onFailure(NO_ANSWER);
            return;
        }
        if (toUp != null) {
            LockWorld.setUp(mac, toUp);
        }
        cb.onSuccess(LockWorld.isUp(mac));
    }

    public interface Callback {
        /** @param isUp whether the lock is up after the command */
        void onSuccess(boolean isUp);

        /** @param errorCode 1: the lock did not answer (out of range, set not to answer, or none connected) */
        void onFailure(int errorCode);
    }
}
