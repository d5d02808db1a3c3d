/*
 * One object is both the order subscriber and the payment result callback, so the order number
 * saved in call is there when onPaid runs.
 */
package com.hikvision.park.user.park.pay;

import com.cloud.api.bean.OrderBean;
import com.hikvision.park.stub.payment.PaymentService;

/**
 * Hands the created bill order to the payment provider and takes its answer: a paid order is
 * made effective, an unpaid one shows the provider's reason.
 */
class BillOrderCallback implements rx.functions.Action1<OrderBean>, PaymentService.PayCallback {

    final ParkingPayPresenter presenter;
    /** In fen. */
    final int amount;
    String orderNo;

    BillOrderCallback(ParkingPayPresenter presenter, int amount) {
        this.presenter = presenter;
        this.amount = amount;
    }

    @Override
    public void call(OrderBean order) {
        // Kept on the object because onPaid gets no arguments and needs the number for takeEffect.
        orderNo = order.getOrderNo();
        PaymentService.pay(orderNo, amount, this);
    }

    @Override
    public void onPaid() {
        presenter.takeEffect(orderNo);
    }

    @Override
    public void onFailed(int errorCode, String reason) {
        presenter.getView().showMessage(reason);
    }
}
