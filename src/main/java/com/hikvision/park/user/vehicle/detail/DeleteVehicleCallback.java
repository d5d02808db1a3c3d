/*
 * Tells the vehicle detail view that its vehicle was deleted once the delete request emits.
 */
package com.hikvision.park.user.vehicle.detail;

import rx.functions.Action1;

/**
 * 描述：删除车辆成功
 *
 */
class DeleteVehicleCallback implements Action1<Void> {

    final VehicleDetailPresenter presenter;

    DeleteVehicleCallback(VehicleDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Void v) {
        // The argument is always null, since Void has no instances; only its arrival matters.
        onVehicleDeleted(v);
    }

    public void onVehicleDeleted(Void v) {
        presenter.getView().showVehicleDeleted();
    }
}
