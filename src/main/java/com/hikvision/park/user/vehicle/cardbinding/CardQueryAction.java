/*
 * Receives the card returned by the lookup request and tells the check view to move on to the bind
 * step with it.
 */
package com.hikvision.park.user.vehicle.cardbinding;

import com.cloud.api.bean.BankCard;

class CardQueryAction implements rx.functions.Action1<BankCard> {
    final BankCardCheckPresenter presenter;

    CardQueryAction(BankCardCheckPresenter presenter) { this.presenter = presenter; }

    public void onCardQueried(BankCard result) {
        this.presenter.getView().navigateToBind(result);
    }

    @Override
    public void call(BankCard bankCard) {
        this.onCardQueried(bankCard);
    }
}
