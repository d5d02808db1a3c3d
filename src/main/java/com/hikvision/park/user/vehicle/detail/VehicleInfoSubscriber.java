package com.hikvision.park.user.vehicle.detail;

import com.cloud.api.bean.VehicleInfo;

import rx.functions.Action1;

/**
 * 描述：获取车辆信息
 *
 */
class VehicleInfoSubscriber implements Action1 {

    final VehicleDetailPresenter presenter;

    VehicleInfoSubscriber(VehicleDetailPresenter p) {
        this.presenter = p;
    }

    @Override
    public void call(Object o) {
        // The raw Action1 type means the emission is cast unchecked. Any type other than
        // VehicleInfo throws here.
        VehicleInfo vehicleInfo = (VehicleInfo) o;
        onVehicleLoaded(vehicleInfo);
    }

    public void onVehicleLoaded(VehicleInfo vehicleInfo) {
        // The vehicle is stored before it is displayed, so later actions use the same data.
        presenter.vehicleInfo = vehicleInfo;
        presenter.getView().showVehicleInfo(vehicleInfo);
    }
}
