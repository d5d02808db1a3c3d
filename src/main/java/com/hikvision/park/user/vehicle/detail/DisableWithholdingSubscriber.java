package com.hikvision.park.user.vehicle.detail;

import rx.functions.Action1;

/**
 * 描述：关闭代收代扣成功
 *
 */
class DisableWithholdingSubscriber implements Action1 {

    final VehicleDetailPresenter presenter;

    DisableWithholdingSubscriber(VehicleDetailPresenter presenter1) {
        this.presenter = presenter1;
    }

    @Override
    public void call(Object o) {
        // Only null can be cast to Void. Reaching this point means the disable request succeeded.
        Void v = (Void) o;
        onWithholdingDisabled(v);
    }

    public void onWithholdingDisabled(Void v) {
        presenter.getView().showWithholdingDisabled();
    }
}
