/*
 * Feeds edits of the holder's name field into BankCardCheckFragment; refreshNextButton is called
 * from here and from CardNumberTextWatcher, each after storing its own field.
 */
package com.hikvision.park.user.vehicle.cardbinding;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the holder's name on the fragment and re-evaluates the Next button.
 */
class NameTextWatcher implements TextWatcher {
    final BankCardCheckFragment fragment;

    NameTextWatcher(BankCardCheckFragment fragment) { this.fragment = fragment; }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Stored before the refresh so the button check uses this edit.
        this.fragment.userName = s.toString();
        this.fragment.refreshNextButton();
    }
}
