/*
 * Starts a payment on each tap of the pay button by calling PaymentDialog.pay, which asks the
 * server for a new order each time.
 */
package com.hikvision.park.common.third.payment;

import android.view.View;

class PayButtonClickListener implements View.OnClickListener {

    final PaymentDialog dialog;

    PayButtonClickListener(PaymentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.pay();
    }
}
