package com.hikvision.park.user.vehicle.cardbinding;

class CodeSentAction implements rx.functions.Action1 {
    final BankCardBindPresenter presenter;

    CodeSentAction(BankCardBindPresenter presenter) { this.presenter = presenter; }

    /**
     * The countdown starts only after the server accepts the request, so a failed request leaves
     * the button usable.
     */
    public void onCodeSent(Void resultWrapper) {
        ((BankCardBindContract.BankCardBindView)this.presenter.getView()).showSendSuccess();
        ((BankCardBindContract.BankCardBindView)this.presenter.getView()).startCountDown();
    }

    @Override
    public void call(Object result) {
        this.onCodeSent((Void) result);
    }
}
