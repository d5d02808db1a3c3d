/*
 * Success step of a lock list load. It stores the page's locks in LockPresenter and shows them.
 * For enterType 1 it also builds one LockEntry per lock and starts scanning.
 */
package com.hikvision.park.lock;

import com.cloud.api.bean.HikLock;
import com.cloud.api.response.PageResult;

import java.util.ArrayList;

class LockListCallback implements rx.functions.Action1<PageResult<HikLock>> {
    final LockPresenter presenter;
    /**
     * The type the load was requested with, captured per request, so each reply is judged by its
     * own request's type.
     */
    final int enterType;

    LockListCallback(LockPresenter presenter, int enterType) {
        this.presenter = presenter;
        this.enterType = enterType;
    }

    @Override
    public void call(PageResult<HikLock> result) {
        onLocksLoaded(result);
    }

    public void onLocksLoaded(PageResult<HikLock> result) {
        // The list is replaced on every load. The view receives this same list object.
        presenter.locks = result.getList();
        presenter.getView().showLocks(presenter.locks);
        // Scanning runs only for type 1 with at least one lock.
        if (enterType == 1 && presenter.locks.size() > 0) {
            // A fresh list on each scan, so entries from an earlier load are not mixed in; it is
            // filled in the same order as locks.
            presenter.lockEntries = new ArrayList<>();
            for (int i = 0; i < presenter.locks.size(); i++) {
                // Entries wrap the same HikLock objects the view shows, so scan counts change what
                // is displayed.
                LockPresenter.LockEntry entry = presenter.new LockEntry(presenter.locks.get(i));
                presenter.lockEntries.add(entry);
            }
            presenter.startScanning();
        }
    }

}
