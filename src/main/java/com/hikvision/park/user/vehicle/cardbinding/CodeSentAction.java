/*
 * On a successful code request, shows the sent confirmation and then starts the view's 60-second
 * resend countdown; the response carries no data.
 */
package com.hikvision.park.user.vehicle.cardbinding;

class CodeSentAction implements rx.functions.Action1<Void> {
    final BankCardBindPresenter presenter;

    CodeSentAction(BankCardBindPresenter presenter) { this.presenter = presenter; }

    public void onCodeSent(Void result) {
        this.presenter.getView().showSendSuccess();
        this.presenter.getView().startCountDown();
    }

    @Override
    public void call(Void result) {
        this.onCodeSent(result);
    }
}
