package com.hikvision.park.user.vehicle.detail;

import rx.functions.Action1;

/**
 * 描述：删除车辆成功
 *
 */
class DeleteVehicleSubscriber implements Action1 {

    final VehicleDetailPresenter presenter;

    DeleteVehicleSubscriber(VehicleDetailPresenter p) {
        presenter = p;
    }

    @Override
    public void call(Object o) {
        // Only null can be cast to Void, so the emission carries no data.
        Void v = (Void) o;
        onVehicleDeleted(v);
    }

    public void onVehicleDeleted(Void v) {
        presenter.getView().showVehicleDeleted();
    }
}
