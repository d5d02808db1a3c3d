/*
 * Turns the rx events of an order state query into calls on the order state check dialog's static
 * dispatch methods.
 */
package com.hikvision.park.common.dialog;

import com.cloud.api.bean.OrderState;
import com.hikvision.common.logging.Log4J;

import rx.Subscriber;

/**
 * Hands each order state query's result or error to the dialog.
 */
class OrderStateSubscriber extends Subscriber<OrderState> {

    final OrderStateCheckDialog dialog;

    OrderStateSubscriber(OrderStateCheckDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Each error is logged with the dialog's logger before it is handed on.
        OrderStateCheckDialog.logger.error(Log4J.getErrorInfoFromException(e));
        OrderStateCheckDialog.dispatchError(dialog, e);
    }

    @Override
    public void onNext(OrderState orderState) {
        // Every state emitted is passed on; onCompleted adds nothing.
        OrderStateCheckDialog.dispatchOrderState(dialog, orderState);
    }
}
