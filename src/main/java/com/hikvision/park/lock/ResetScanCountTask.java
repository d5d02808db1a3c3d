/*
 * Zeroes one lock's scan count, so a lock with no new scans shows as offline and sorts lower.
 */
package com.hikvision.park.lock;

class ResetScanCountTask implements Runnable {
    final LockPresenter.LockEntry entry;

    ResetScanCountTask(LockPresenter.LockEntry entry) {
        this.entry = entry;
    }

    @Override
    public void run() {
        entry.lock.setScanCount(0);
    }

}
