package com.hikvision.park.user.vehicle.cardbinding;

import com.cloud.api.bean.BankCard;

/**
 * Success callback of the card lookup. It hands the returned card to the view, which opens the
 * bind step.
 */
class CardQueryAction implements rx.functions.Action1 {
    final BankCardCheckPresenter presenter;

    CardQueryAction(BankCardCheckPresenter presenter) { this.presenter = presenter; }

    public void onCardQueried(BankCard result) {
        ((BankCardCheckContract.BankCardCheckView)this.presenter.getView()).navigateToBind(result);
    }

    @Override
    public void call(Object bankCard) {
        this.onCardQueried((BankCard) bankCard);
    }
}
