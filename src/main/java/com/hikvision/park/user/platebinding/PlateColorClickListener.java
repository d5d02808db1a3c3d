/*
 * Handles a tap on the plate color control by closing the soft keyboard and then opening
 * PlateNumEditFragment's color chooser.
 */
package com.hikvision.park.user.platebinding;

import android.view.View;

/**
 * Description: PlateColorClickListener
 */

class PlateColorClickListener implements View.OnClickListener {


    final PlateNumEditFragment fragment;

    PlateColorClickListener(PlateNumEditFragment plateNumEditFragment) {
        fragment = plateNumEditFragment;
    }


    /**
     * The keyboard is closed first, so it is already gone when the plate color chooser opens.
     */
    @Override
    public void onClick(View v) {
        fragment.hideKeyboard();
        fragment.showColorChooser();
    }
}
