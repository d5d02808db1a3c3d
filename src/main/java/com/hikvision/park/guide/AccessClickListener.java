/*
 * Exit button of the guide: opens MainActivity and closes GuideActivity.
 */
package com.hikvision.park.guide;

import android.content.Intent;
import android.view.View;

import com.hikvision.park.main.MainActivity;

/**
 * Leaves the guide for the main screen.
 */
class AccessClickListener implements View.OnClickListener {

    final GuideActivity activity;

    AccessClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        // Finishing takes the guide off the back stack, so Back from the main screen does not
        // return to it.
        activity.finish();
    }
}
