/*
 * Writes the colour picked in PlateColorChooseFragment directly into the edit fragment's shared
 * plateColor field, without any check.
 */
package com.hikvision.park.user.platebinding;

class PlateColorChooseListener implements PlateColorChooseFragment.ColorSelectListener {

    final PlateNumEditFragment fragment;

    PlateColorChooseListener(PlateNumEditFragment plateNumEditFragment) {
        fragment = plateNumEditFragment;
    }

    @Override
    public void onColorSelected(Integer plateColor) {
        fragment.plateColor = plateColor;
    }
}
