/*
 * When Next is pressed, sends the check fragment's current card number to the presenter for
 * lookup.
 */
package com.hikvision.park.user.vehicle.cardbinding;

import android.view.View;

class NextClickListener implements View.OnClickListener {
    final BankCardCheckFragment fragment;

    NextClickListener(BankCardCheckFragment fragment) { this.fragment = fragment; }

    @Override
    public void onClick(View v) {
        this.fragment.presenter.queryBankCard(this.fragment.cardNumber);
    }
}
