/*
 * Reports a successful withholding disable to the vehicle detail view through its presenter; call
 * only forwards to onWithholdingDisabled.
 */
package com.hikvision.park.user.vehicle.detail;

import rx.functions.Action1;

/**
 * 描述：关闭代收代扣成功
 *
 */
class DisableWithholdingCallback implements Action1<Void> {

    final VehicleDetailPresenter presenter;

    DisableWithholdingCallback(VehicleDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Void v) {
        // Reaching this point means the disable request succeeded.
        onWithholdingDisabled(v);
    }

    public void onWithholdingDisabled(Void v) {
        // v is not read; as a Void it can only be null.
        presenter.getView().showWithholdingDisabled();
    }
}
