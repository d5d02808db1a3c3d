/*
 * Repeating timer on the presenter's handler: each run schedules the next one 10 s later, then
 * posts the re-sort and redraw.
 */
package com.hikvision.park.lock;

class LockRefreshTask implements Runnable {
    final LockPresenter presenter;

    LockRefreshTask(LockPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        // Rescheduling first keeps a steady cadence: after the first run at 0.5 s, runs fall at
        // 10.5 s, 20.5 s and so on.
        presenter.handler.postDelayed(presenter.refreshTask, 10000L);
        presenter.handler.post(new LockUiRefreshTask(this));
    }

}
