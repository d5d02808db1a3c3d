/*
 * Loads and deletes locks through the API client. While Bluetooth scanning runs, it also ranks
 * locks by how often they were seen recently. Each LockEntry wraps one lock, counts scan results
 * that match it, and zeroes the count 5 seconds after the last hit. A refresh task re-sorts the
 * locks by count and redraws the view every 10 seconds. stopSubscriptions ends the API calls, the
 * scan and the pending timers together.
 */
package com.hikvision.park.lock;

import android.content.Context;
import android.os.Handler;

import com.cloud.api.bean.HikLock;
import com.hikvision.park.common.base.BasePresenter;
import com.hikvision.park.common.util.BluetoothUtils;
import com.pshare.locksdk.LockScanner;

import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;

public class LockPresenter extends BasePresenter<LockContract.LockView> {
    public LockPresenter(Context context) {
        super(context);
        lockScanner = new LockScanner(context);
    }

    private static final Logger LOGGER = Logger.getLogger(LockPresenter.class);

    int enterType;
    /**
     * Sorted in place by sortLocks on each refresh.
     */
    List<HikLock> locks;
    List<LockEntry> lockEntries;
    /**
     * Runs refreshTask. stopSubscriptions clears it with a null token, which removes every pending
     * callback.
     */
    Handler handler = new Handler();
    Runnable refreshTask = new LockRefreshTask(this);

    private boolean scanning = false;

    private final LockScanner lockScanner;

    @Override
    protected void attachView(LockContract.LockView view) {
        super.attachView(view);
    }

    final void sortLocks() {
        // Sorts the most-scanned locks first; see LockScanComparator.
        Collections.sort(locks, new LockScanComparator(this));
    }

    /**
     * 非管理员：显示所有相关车位锁
     * 管理员：显示所管辖的车位锁或老锁
     */
    public void loadLocks(int enterType) {
        this.enterType = enterType;
        getView().showLoading();
        // Each request is added as a subscription so that stopSubscriptions can cancel it.
        addSubscription(apiClient.getLockList()
                .subscribe(createSubscriber(new LockListCallback(this, enterType), getView(), false)));
    }

    public void deleteLock(String lockCode) {
        getView().showLoading();
        addSubscription(apiClient.deleteLock(lockCode)
                .subscribe(createSubscriber(new DeleteLockCallback(this), getView(), false)));
    }

    /**
     * Does nothing when Bluetooth is off or a scan is already running, so repeated calls start
     * only one scan and one refresh loop.
     */
    public void startScanning() {
        if (BluetoothUtils.isBluetoothEnabled()) {
            if (!scanning) {
                scanning = true;
                lockScanner.startScan(new LockScanCallback(this));
                // The first re-sort comes 500 ms after starting, and LockRefreshTask then repeats
                // it every 10 s.
                handler.postDelayed(refreshTask, 500);
            }
        }
    }

    @Override
    protected void stopSubscriptions() {
        super.stopSubscriptions();
        handler.removeCallbacksAndMessages(null);
        // scanning is set only after LockListCallback has built lockEntries, so the list is
        // non-null here.
        if (scanning) {
            lockScanner.stopScan();
            scanning = false;
            // Each entry has its own handler, so pending resets must be cancelled one by one.
            for (LockEntry entry : lockEntries) {
                entry.handler.removeCallbacksAndMessages(null);
            }
        }
    }

    class LockEntry {

        HikLock lock;

        /**
         * Holds this entry's pending ResetScanCountTask.
         */
        private Handler handler = new Handler();
        private long lastScanTime = 0;

        public LockEntry(HikLock lock) {
            this.lock = lock;
        }

        public HikLock getLock() {
            return lock;
        }

        final void increaseScanCount() {
            lock.setScanCount(lock.getScanCount() + 1);
            scheduleReset();
        }

        // Resets the scan count 5 seconds after the latest scan
        private void scheduleReset() {
            long now = System.currentTimeMillis();
            // A scan within 5 s of the previous one cancels the pending reset, so the count keeps
            // growing. For example, scans at 0 s, 2 s and 4 s give a count of 3, which is zeroed
            // at 9 s. With a gap of 5 s or more, the earlier reset is not cancelled.
            if (now - lastScanTime < 5000L) {
                handler.removeCallbacksAndMessages(null);
            }
            lastScanTime = now;
            handler.postDelayed(new ResetScanCountTask(this), 5000L);
        }

    }

}
