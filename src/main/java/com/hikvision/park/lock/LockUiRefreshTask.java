/*
 * Re-sorts the presenter's locks by scan count, then tells the view to redraw its list.
 */
package com.hikvision.park.lock;

class LockUiRefreshTask implements Runnable {
    final LockRefreshTask task;

    LockUiRefreshTask(LockRefreshTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.presenter.sortLocks();
        task.presenter.getView().refreshList();
    }

}
