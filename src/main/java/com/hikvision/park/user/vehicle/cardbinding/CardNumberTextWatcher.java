/*
 * Feeds edits of the card number field into BankCardCheckFragment; only afterTextChanged does
 * work.
 */
package com.hikvision.park.user.vehicle.cardbinding;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the card number on the fragment and re-evaluates the Next button.
 */
class CardNumberTextWatcher implements TextWatcher {
    final BankCardCheckFragment fragment;

    CardNumberTextWatcher(BankCardCheckFragment fragment) { this.fragment = fragment; }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The field is set before refreshNextButton so the button check sees the text just typed,
        // including an empty field.
        this.fragment.cardNumber = s.toString();
        this.fragment.refreshNextButton();
    }
}
