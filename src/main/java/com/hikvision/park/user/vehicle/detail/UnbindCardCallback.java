/*
 * Reports a successful bank card unbind to the vehicle detail view; call forwards to
 * onUnbindSuccess, which ignores its always-null Void argument.
 */
package com.hikvision.park.user.vehicle.detail;

import rx.functions.Action1;

/**
 * 描述：解绑银行卡成功
 *
 */
class UnbindCardCallback implements Action1<Void> {

    final VehicleDetailPresenter presenter;

    UnbindCardCallback(VehicleDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Void v) {
        // Success is the event itself.
        onUnbindSuccess(v);
    }

    public void onUnbindSuccess(Void v) {
        presenter.getView().showUnbindSuccess();
    }
}
