/*
 * Holds one lock and one data source. setLock picks the lock and connect reaches it by its MAC
 * address; liftUp, putDown and disconnect then go through the data source. Each command returns
 * its Subscription, so the caller can unsubscribe when leaving.
 */
package com.hikvision.park.common.repository;

import com.cloud.api.bean.HikLock;
import com.hikvision.park.common.lock.LockDataSource;

import rx.Observer;
import rx.Subscription;

/**
 * <pre>
 *     Summary: 车锁仓库, holds the lock being controlled and runs its commands on a data source
 * </pre>
 */
public class LockRepository {

    private final LockDataSource dataSource;
    private HikLock lock;

    public LockRepository(LockDataSource dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Must be set before connect; connect reaches the lock by its MAC address.
     */
    public void setLock(HikLock lock) {
        this.lock = lock;
    }

    public Subscription connect(Observer<LockDataSource.LockState> observer) {
        // The MAC is read at call time, so setting another lock only affects later connects.
        return dataSource.connect(lock.getLockMac()).subscribe(observer);
    }

    public Subscription liftUp(Observer<LockDataSource.LockState> observer) {
        // liftUp and putDown do not read the held lock; they act only through the data source.
        return dataSource.liftUp().subscribe(observer);
    }

    public Subscription putDown(Observer<LockDataSource.LockState> observer) {
        return dataSource.putDown().subscribe(observer);
    }

    public void disconnect() {
        dataSource.disconnect();
    }
}
