/*
 * Copies the plate number text into PlateNumEditFragment.plateNo after every edit; the before and
 * on change hooks do nothing.
 */
package com.hikvision.park.user.platebinding;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps fragment.plateNo equal to the typed number, since save and the color chooser read that
 * field and not the edit text.
 */
class PlateNumTextWatcher implements TextWatcher {

    final PlateNumEditFragment fragment;

    PlateNumTextWatcher(PlateNumEditFragment plateNumEditFragment) {
        fragment = plateNumEditFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after each change, so plateNo holds the whole current text, and an empty string
        // once the field is cleared.
        fragment.plateNo = s.toString();
    }
}
