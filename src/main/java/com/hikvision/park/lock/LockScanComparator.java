/*
 * Orders locks by scan count, highest first.
 */
package com.hikvision.park.lock;

import com.cloud.api.bean.HikLock;

import java.util.Comparator;

class LockScanComparator implements Comparator<HikLock> {
    final LockPresenter presenter;

    LockScanComparator(LockPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int compare(HikLock lhs, HikLock rhs) {
        return compareScans(lhs, rhs);
    }

    public int compareScans(HikLock previous, HikLock next) {
        // For example, counts 1 and 3 give 3 - 1 = 2, so the lock with 3 sorts first. Equal counts
        // return 0 and keep their order under Collections.sort.
        return next.getScanCount() - previous.getScanCount();
    }

}
