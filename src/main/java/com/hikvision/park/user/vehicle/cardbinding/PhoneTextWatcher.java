/*
 * Feeds edits of the reserved phone field into BankCardBindFragment and refreshes two buttons
 * after each one.
 */
package com.hikvision.park.user.vehicle.cardbinding;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the reserved phone on the fragment. The code button follows its format and the confirm
 * button its presence.
 */
class PhoneTextWatcher implements TextWatcher {
    final BankCardBindFragment fragment;

    PhoneTextWatcher(BankCardBindFragment fragment) { this.fragment = fragment; }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both refreshes run after this assignment, so the code button and the confirm button
        // judge the same new phone text.
        this.fragment.phone = s.toString();
        this.fragment.refreshCodeButton();
        this.fragment.refreshConfirmButton();
    }
}
