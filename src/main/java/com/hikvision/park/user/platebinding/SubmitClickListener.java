package com.hikvision.park.user.platebinding;

import android.view.View;

/**
 * Description: SubmitClickListener
 */

class SubmitClickListener implements View.OnClickListener {


    final PlateNumEditFragment fragment;

    SubmitClickListener(PlateNumEditFragment plateNumEditFragment) {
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
