/*
 * Handles a successful bind response, which carries no data, by telling the view to show its
 * success dialog.
 */
package com.hikvision.park.user.vehicle.cardbinding;

class BindSuccessAction implements rx.functions.Action1<Void> {
    final BankCardBindPresenter presenter;

    BindSuccessAction(BankCardBindPresenter presenter) { this.presenter = presenter; }

    public void onBindSuccess(Void result) {
        this.presenter.getView().showBindSuccess();
    }

    @Override
    public void call(Void result) {
        this.onBindSuccess(result);
    }
}
