// Stand-in for callback.ScanCallback of the Bluetooth parking-lock SDK (com.pshare.locksdk), which
// is not published.
package com.pshare.locksdk.callback;

/** Told of each lock seen during a scan. */
public interface ScanCallback {
    void onScanned(String macAddr);
}
