package com.hikvision.park.user.vehicle.detail;

import rx.functions.Action1;

/**
 * 描述：开启代扣成功
 *
 */
class EnableWithholdingSubscriber implements Action1 {
    final VehicleDetailPresenter presenter;

    EnableWithholdingSubscriber(VehicleDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        // Only null can be cast to Void. Reaching this point means the enable request succeeded.
        Void v = (Void) o;
        onWithholdingEnabled(v);
    }

    public void onWithholdingEnabled(Void v) {
        presenter.getView().showWithholdingEnabled();
    }
}
