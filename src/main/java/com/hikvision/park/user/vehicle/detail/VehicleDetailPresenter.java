/*
 * Runs the vehicle detail actions against the API client and reports back to the view. Each
 * network action shows loading, then subscribes a request whose result goes to a callback object
 * given this presenter, and addSubscription registers that subscription. loadVehicle's callback
 * fills vehicleInfo, which the other actions read for card number, plate number, colour and id.
 * Binding a card makes no request; it hands plate data to the view for navigation.
 */
package com.hikvision.park.user.vehicle.detail;

import android.content.Context;

import com.cloud.api.bean.VehicleInfo;
import com.hikvision.park.common.base.BasePresenter;

/**
 * 描述：车辆详情Presenter
 *
 */
public class VehicleDetailPresenter extends BasePresenter<VehicleDetailContract.VehicleDetailView> {
    /**
     * This is set only by VehicleInfoCallback. Every action except loadVehicle dereferences it,
     * so a vehicle must be loaded first.
     */
    VehicleInfo vehicleInfo; // 车辆信息
    public VehicleDetailPresenter(Context context) {
        super(context);
    }

    /**
     * 加载车辆信息
     */
    public void loadVehicle(Integer plateId) {
        // Loading is shown before the request; the result goes to VehicleInfoCallback through the
        // subscriber built with the current view.
        getView().showLoading();
        addSubscription(apiClient.getVehicleInfo(plateId)
                .subscribe(createSubscriber(new VehicleInfoCallback(this), getView(), false)));
    }

    /**
     * 解除绑定银行卡
     */
    public void unbindBankCard() {
        getView().showLoading();
        // The server gets the card, plate number and colour of the loaded vehicle together.
        addSubscription(apiClient.unbindBankCard(vehicleInfo.getCardNum(), vehicleInfo.getPlateNo(), vehicleInfo.getPlateColor())
                .subscribe(createSubscriber(new UnbindCardCallback(this), getView(), false)));
    }

    /**
     * 开启代收代扣
     */
    public void enableWithholding() {
        getView().showLoading();
        // Enabling sends a limit of 20000 and disabling sends 0; since the fragment treats any
        // limit above zero as on, these map to the switch's two states.
        Integer limitAmount = 20000;
        addSubscription(apiClient.setWithholdingLimit(vehicleInfo.getPlateNo(), vehicleInfo.getPlateColor(), limitAmount)
                .subscribe(createSubscriber(new EnableWithholdingCallback(this), getView(), false)));
    }

    /**
     * 关闭代收代扣
     */
    public void disableWithholding() {
        getView().showLoading();
        Integer limitAmount = 0;
        addSubscription(apiClient.setWithholdingLimit(vehicleInfo.getPlateNo(), vehicleInfo.getPlateColor(), limitAmount)
                .subscribe(createSubscriber(new DisableWithholdingCallback(this), getView(), false)));
    }

    /**
     * 删除车辆
     */
    public void deleteVehicle() {
        getView().showLoading();
        // The plate id is sent as a string, so getPlateId must be non-null.
        addSubscription(apiClient.deleteVehicle(vehicleInfo.getPlateId().toString())
                .subscribe(createSubscriber(new DeleteVehicleCallback(this), getView(), false)));
    }

    /**
     * 绑定银行卡
     */
    public void bindBankCard() {
        getView().navigateToBindCard(vehicleInfo.getPlateNo(), vehicleInfo.getPlateColor());
    }
}
