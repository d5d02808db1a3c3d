/*
 * Runs the recharge as a chain. recharge creates the order, RechargeOrderCallback pays it,
 * takeEffect confirms it, and RechargedCallback calls loadBalance. Each step subscribes through
 * addSubscription with the current view, which receives that step's errors.
 */
package com.hikvision.park.recharge;

import android.content.Context;

import com.hikvision.park.common.base.BasePresenter;

/**
 * Loads the balance and recharges it: the recharge order goes to the payment provider, and a paid
 * order is made effective on the server before the balance is loaded again.
 */
public class RechargePresenter extends BasePresenter<RechargeContract.RechargeView> {

    /** Pay type sent to the server: the payment provider. */
    static final int PAY_TYPE = 1;

    public RechargePresenter(Context context) {
        super(context);
    }

    @Override
    protected void attachView(RechargeContract.RechargeView view) {
        super.attachView(view);
        // The balance is fetched as soon as a view attaches, so the fragment shows it without
        // asking.
        loadBalance();
    }

    void loadBalance() {
        // Unlike recharge, no loading indicator is shown for the balance.
        addSubscription(apiClient.getUserAmountInfo()
                .subscribe(createSubscriber(new AmountInfoCallback(this), getView(), false)));
    }

    /**
     * @param amount in fen, above zero
     */
    void recharge(int amount) {
        getView().showLoading();
        // The callback is given the same fen amount, so the payment matches the order just
        // created.
        addSubscription(apiClient.rechargeOrder(amount, PAY_TYPE)
                .subscribe(createSubscriber(new RechargeOrderCallback(this, amount), getView(), false)));
    }

    /**
     * Tells the server the order is paid (payResult 1).
     */
    void takeEffect(String orderNo) {
        // Uses the same PAY_TYPE as the order. Only onPaid calls this, so it runs only for orders
        // the provider reported paid.
        addSubscription(apiClient.takeBagOrderEffect(orderNo, PAY_TYPE, 1)
                .subscribe(createSubscriber(new RechargedCallback(this), getView(), false)));
    }
}
