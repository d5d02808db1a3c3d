/*
 * Reports a successful withholding enable to the vehicle detail view through its presenter; call
 * only forwards to onWithholdingEnabled.
 */
package com.hikvision.park.user.vehicle.detail;

import rx.functions.Action1;

/**
 * 描述：开启代扣成功
 *
 */
class EnableWithholdingCallback implements Action1<Void> {
    final VehicleDetailPresenter presenter;

    EnableWithholdingCallback(VehicleDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Void v) {
        // Reaching this point means the enable request succeeded.
        onWithholdingEnabled(v);
    }

    public void onWithholdingEnabled(Void v) {
        // v is not read; as a Void it can only be null.
        presenter.getView().showWithholdingEnabled();
    }
}
