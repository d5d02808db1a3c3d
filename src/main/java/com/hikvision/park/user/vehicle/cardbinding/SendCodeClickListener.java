/*
 * Requests a verification code for the typed phone and the card's number. The presenter rejects an
 * invalid phone before any request is made.
 */
package com.hikvision.park.user.vehicle.cardbinding;

import android.view.View;

class SendCodeClickListener implements View.OnClickListener {
    final BankCardBindFragment fragment;

    SendCodeClickListener(BankCardBindFragment fragment) { this.fragment = fragment; }

    @Override
    public void onClick(View v) {
        this.fragment.presenter.requestVerificationCode(this.fragment.phone, this.fragment.bankCard.getCardNum());
    }
}
