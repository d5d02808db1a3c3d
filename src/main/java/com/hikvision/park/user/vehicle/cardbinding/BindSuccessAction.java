package com.hikvision.park.user.vehicle.cardbinding;

/**
 * Success callback for the bind request. The result is ignored, and only the success dialog is
 * shown.
 */
class BindSuccessAction implements rx.functions.Action1 {
    final BankCardBindPresenter presenter;

    BindSuccessAction(BankCardBindPresenter presenter) { this.presenter = presenter; }

    public void onBindSuccess(Void result) {
        ((BankCardBindContract.BankCardBindView)this.presenter.getView()).showBindSuccess();
    }

    @Override
    public void call(Object result) {
        this.onBindSuccess((Void) result);
    }
}
