/*
 * Keeps PlateNumEditFragment.isDefault in step with the default-plate switch; each toggle
 * overwrites the previous value.
 */
package com.hikvision.park.user.platebinding;

import android.widget.CompoundButton;

class DefaultPlateCheckListener implements CompoundButton.OnCheckedChangeListener {

    final PlateNumEditFragment fragment;


    DefaultPlateCheckListener(PlateNumEditFragment plateNumEditFragment) {
        fragment = plateNumEditFragment;
    }


    /**
     * Stores the check state as 1 or 0. The callbacks treat only 1 as the default plate.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.isDefault = isChecked ? 1 : 0;
    }
}
