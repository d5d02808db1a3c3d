/*
 * Feeds edits of the SMS code field into BankCardBindFragment; only afterTextChanged does work,
 * and PhoneTextWatcher drives the same confirm button from the phone field.
 */
package com.hikvision.park.user.vehicle.cardbinding;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the SMS code on the fragment and re-evaluates the confirm button.
 */
class CodeTextWatcher implements TextWatcher {
    final BankCardBindFragment fragment;

    CodeTextWatcher(BankCardBindFragment fragment) { this.fragment = fragment; }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Assigned first so refreshConfirmButton reads the new code, including an empty one after
        // clearing.
        this.fragment.verificationCode = s.toString();
        this.fragment.refreshConfirmButton();
    }
}
