/*
 * Closes the host activity when the order state check dialog shown after a successful bag payment
 * is dismissed. It reaches the activity through the payment callback's fragment.
 */
package com.hikvision.park.bag;

import com.hikvision.park.common.dialog.OrderStateCheckDialog;

class PaymentDialogDismissListener implements OrderStateCheckDialog.DismissCallback {

    final BagOrderPaymentCallback paymentCallback;

    PaymentDialogDismissListener(BagOrderPaymentCallback paymentCallback) {
        this.paymentCallback = paymentCallback;
    }

    @Override
    public void onDismissed() {
        paymentCallback.fragment.getActivity().finish();
    }
}
