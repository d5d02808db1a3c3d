/*
 * Looks a card number up through apiClient and passes the result to CardQueryAction, which
 * forwards it to the view.
 */
package com.hikvision.park.user.vehicle.cardbinding;

import android.content.Context;

import com.hikvision.park.common.base.BasePresenter;

public class BankCardCheckPresenter extends BasePresenter<BankCardCheckContract.BankCardCheckView> {
    public BankCardCheckPresenter(Context context) {
        super(context);
    }

    public void queryBankCard(String cardNumber) {
        // Loading is shown before the request, and the number is sent without any check.
        this.getView().showLoading();
        this.addSubscription(this.apiClient.getBankCardInfo(cardNumber).subscribe(this.createSubscriber(new CardQueryAction(this), this.getView(), false)));
    }
}
