/*
 * Third step of a payment. It receives the provider's result for one order and either confirms the
 * order to the server or ends the flow.
 */
package com.hikvision.park.common.third.payment;

import com.hikvision.park.stub.payment.PaymentService;

/**
 * Tells the server a paid order (payResult 1); an unpaid one ends with the provider's reason.
 */
class ProviderPayCallback implements PaymentService.PayCallback {

    final PaymentDialog dialog;
    final String orderNo;

    ProviderPayCallback(PaymentDialog dialog, String orderNo) {
        this.dialog = dialog;
        this.orderNo = orderNo;
    }

    @Override
    public void onPaid() {
        // Only onPaid reaches the server; OrderEffectSubscriber then decides between success and
        // pending from the reply.
        dialog.apiClient.takeBagOrderEffect(orderNo, PaymentDialog.PAY_TYPE, 1)
                .subscribe(new OrderEffectSubscriber(dialog, orderNo));
    }

    @Override
    public void onFailed(int errorCode, String reason) {
        // The provider's own code and reason pass through unchanged, whereas a failed order
        // creation reports -1.
        dialog.dismiss();
        dialog.listener.onPaymentFailed(errorCode, reason);
    }
}
