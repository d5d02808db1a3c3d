package com.hikvision.park.user.vehicle.detail;

import rx.functions.Action1;

/**
 * 描述：解绑银行卡成功
 *
 */
class UnbindCardSubscriber implements Action1 {

    final VehicleDetailPresenter presenter;

    UnbindCardSubscriber(VehicleDetailPresenter p) {
        this.presenter = p;
    }

    @Override
    public void call(Object o) {
        // Only null can be cast to Void, so the emitted value must be null. Success is the event
        // itself.
        Void v = (Void) o;
        onUnbindSuccess(v);
    }

    public void onUnbindSuccess(Void v) {
        presenter.getView().showUnbindSuccess();
    }
}
