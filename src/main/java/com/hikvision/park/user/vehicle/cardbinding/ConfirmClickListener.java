/*
 * Submits the bind request with the stored card's number, bank, type and holder name, plus the
 * phone, code, plate number and plate color the fragment holds.
 */
package com.hikvision.park.user.vehicle.cardbinding;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final BankCardBindFragment fragment;

    ConfirmClickListener(BankCardBindFragment fragment) { this.fragment = fragment; }

    @Override
    public void onClick(View v) {
        this.fragment.presenter.bindBankCard(this.fragment.bankCard.getCardNum(), this.fragment.bankCard.getCardBank(), this.fragment.bankCard.getCardType(), this.fragment.bankCard.getUserName(), this.fragment.phone, this.fragment.verificationCode, this.fragment.plateNo, this.fragment.plateColor);
    }
}
