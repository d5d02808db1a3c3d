/*
 * Second step of a payment. It receives the order the server created and hands the order number
 * and the dialog's price to PaymentService.pay. From there, ProviderPayCallback carries the flow
 * on.
 */
package com.hikvision.park.common.third.payment;

import com.cloud.api.bean.OrderBean;
import com.hikvision.park.stub.payment.PaymentService;

import rx.Subscriber;

/**
 * Pays the created order through the payment provider; a failed creation ends the payment.
 */
class OrderCreateSubscriber extends Subscriber<OrderBean> {

    final PaymentDialog dialog;

    OrderCreateSubscriber(PaymentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onNext(OrderBean orderBean) {
        // The same order number goes to the provider and to the callback, so the later server
        // confirmation names the order that was actually paid. The price is in fen.
        PaymentService.pay(orderBean.getOrderNo(), dialog.paymentInfo.price,
                new ProviderPayCallback(dialog, orderBean.getOrderNo()));
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
        // No order, so nothing was paid; -1 marks that no provider code applies.
        String reason = dialog.errorReason(throwable);
        // Closing comes before the listener call, so the listener runs with the dialog already
        // dismissed.
        dialog.dismiss();
        dialog.listener.onPaymentFailed(-1, reason);
    }
}
