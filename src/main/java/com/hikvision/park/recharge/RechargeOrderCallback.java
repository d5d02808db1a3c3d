/*
 * One instance serves one recharge from order creation to the payment result. It keeps the fen
 * amount it was made with and the order number the server returns, and it is both the order's
 * success action and the provider's callback.
 */
package com.hikvision.park.recharge;

import com.cloud.api.bean.OrderBean;
import com.hikvision.park.stub.payment.PaymentService;

/**
 * Hands the created recharge order to the payment provider and takes its answer: a paid order is
 * made effective, an unpaid one shows the provider's reason.
 */
class RechargeOrderCallback implements rx.functions.Action1<OrderBean>, PaymentService.PayCallback {

    final RechargePresenter presenter;
    /** In fen. */
    final int amount;
    /**
     * Set in call and read in onPaid. The provider is only started after this is set, so onPaid
     * always sees this order's number.
     */
    String orderNo;

    RechargeOrderCallback(RechargePresenter presenter, int amount) {
        this.presenter = presenter;
        this.amount = amount;
    }

    @Override
    public void call(OrderBean order) {
        orderNo = order.getOrderNo();
        // Passes itself as the callback, so the provider's answer returns to this order's state.
        // The amount is the same fen value the order was created with.
        PaymentService.pay(orderNo, amount, this);
    }

    @Override
    public void onPaid() {
        // Only a paid answer reaches the server's confirm step.
        presenter.takeEffect(orderNo);
    }

    @Override
    public void onFailed(int errorCode, String reason) {
        // The error code is not used; the view only shows the provider's reason as a message.
        presenter.getView().showMessage(reason);
    }
}
