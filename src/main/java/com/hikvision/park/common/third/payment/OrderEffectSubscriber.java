/*
 * Last step of a payment: the server's reply to the confirmation decides between success and
 * pending, and either way the dialog is closed first.
 */
package com.hikvision.park.common.third.payment;

import rx.Subscriber;

/**
 * Ends a paid order: success once the server knows, pending when it could not be told.
 */
class OrderEffectSubscriber extends Subscriber<Void> {

    final PaymentDialog dialog;
    final String orderNo;

    OrderEffectSubscriber(PaymentDialog dialog, String orderNo) {
        this.dialog = dialog;
        this.orderNo = orderNo;
    }

    @Override
    public void onNext(Void aVoid) {
        // A Void emission means the server accepted the confirmation; onCompleted does nothing, so
        // success is reported only here.
        dialog.dismiss();
        dialog.listener.onPaymentSuccess(orderNo);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
        dialog.dismiss();
        dialog.listener.onPaymentPending();
    }
}
