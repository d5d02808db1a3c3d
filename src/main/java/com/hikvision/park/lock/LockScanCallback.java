/*
 * Receives each scanned Bluetooth MAC address and raises the scan count of every lock entry with
 * that MAC.
 */
package com.hikvision.park.lock;

import android.text.TextUtils;

import com.pshare.locksdk.callback.ScanCallback;

class LockScanCallback implements ScanCallback {
    final LockPresenter presenter;

    LockScanCallback(LockPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onScanned(String macAddr) {
        // Holds the presenter's lock while walking lockEntries.
        synchronized (presenter) {
            for (int i = 0; i < presenter.lockEntries.size(); i++) {
                LockPresenter.LockEntry entry = presenter.lockEntries.get(i);
                // TextUtils.equals accepts nulls. The loop does not break, so every entry with a
                // matching MAC is counted.
                if (TextUtils.equals(entry.getLock().getLockMac(), macAddr)) {
                    entry.increaseScanCount();
                }
            }
        }
    }
}
