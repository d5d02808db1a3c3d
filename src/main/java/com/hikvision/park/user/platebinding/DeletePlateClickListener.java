/*
 * Routes a tap on the delete button to PlateNumEditFragment.showDeleteConfirm and holds no state
 * of its own.
 */
package com.hikvision.park.user.platebinding;

import android.view.View;

class DeletePlateClickListener implements View.OnClickListener {

    final PlateNumEditFragment fragment;

    DeletePlateClickListener(PlateNumEditFragment plateNumEditFragment) {
        fragment = plateNumEditFragment;
    }

    /**
     * Delegates to the fragment, so the button's behavior lives in one place.
     */
    @Override
    public void onClick(View v) {
        fragment.showDeleteConfirm();
    }
}
