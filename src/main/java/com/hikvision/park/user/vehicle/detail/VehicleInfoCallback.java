/*
 * Takes the loaded vehicle, stores it in VehicleDetailPresenter.vehicleInfo and shows it; call
 * only forwards to onVehicleLoaded, and each call replaces the stored vehicle.
 */
package com.hikvision.park.user.vehicle.detail;

import com.cloud.api.bean.VehicleInfo;

import rx.functions.Action1;

/**
 * 描述：获取车辆信息
 *
 */
class VehicleInfoCallback implements Action1<VehicleInfo> {

    final VehicleDetailPresenter presenter;

    VehicleInfoCallback(VehicleDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(VehicleInfo vehicleInfo) {
        onVehicleLoaded(vehicleInfo);
    }

    public void onVehicleLoaded(VehicleInfo vehicleInfo) {
        // The vehicle is stored before it is displayed, so later actions use the same data.
        presenter.vehicleInfo = vehicleInfo;
        presenter.getView().showVehicleInfo(vehicleInfo);
    }
}
