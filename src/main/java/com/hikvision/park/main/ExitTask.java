/*
 * Scheduled on a Timer after a Back press; putting the activity's backPressCount back to zero
 * resets the count.
 */
package com.hikvision.park.main;

import java.util.TimerTask;

/**
 * Ends the double-Back window: a later Back press counts as a first one again.
 */
class ExitTask extends TimerTask {

    final MainActivity activity;

    ExitTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // TimerTask.run executes on the Timer's own thread, not the main thread.
        activity.backPressCount = 0;
    }
}
