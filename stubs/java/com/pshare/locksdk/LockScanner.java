// Stand-in for LockScanner of the Bluetooth parking-lock SDK (com.pshare.locksdk), which is not
// published. The locks "in range" are those set in LockWorld.
package com.pshare.locksdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pshare.locksdk.callback.ScanCallback;

/**
 * Scans for locks: while scanning, reports the MAC of each lock in range on the main looper, once
 * right away and then every second.
 */
public class LockScanner {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ScanCallback callback;
    private final Runnable round = new Runnable() {
        @Override
        public void run() {
            for (String mac : LockWorld.inRange()) {
                callback.onScanned(mac);
            }
            handler.postDelayed(this, 1000);
        }
    };

    public LockScanner(Context context) {
    }

    /** Starts scanning anew, reporting to this callback only. */
    public void startScan(ScanCallback callback) {
        handler.removeCallbacks(round);
        this.callback = callback;
        handler.post(round);
    }

    public void stopScan() {
        handler.removeCallbacks(round);
    }
}
