/*
 * Closes the recharge chain. The confirm request's empty result only triggers a fresh balance
 * request, whose result reaches the view through AmountInfoCallback.
 */
package com.hikvision.park.recharge;

/**
 * The server took the paid order; the balance is loaded again.
 */
class RechargedCallback implements rx.functions.Action1<Void> {

    final RechargePresenter presenter;

    RechargedCallback(RechargePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Void aVoid) {
        presenter.loadBalance();
    }
}
