package com.hikvision.park.user.platebinding;

import com.cloud.api.bean.PlateInfo;

/**
 * Handles a successful bind. It keeps the submitted values because the response is only read for
 * the plate id and the deduction state.
 */
class BindPlateCallback implements rx.functions.Action1 {

    final PlateBindingPresenter presenter;

    final Integer isDefault;
    final String plateNo;
    final Integer plateColor;

    BindPlateCallback(PlateBindingPresenter plateBindingPresenter, Integer integer, String plateNo1, Integer integer1) {
        presenter = plateBindingPresenter;
        isDefault = integer;
        plateNo = plateNo1;
        plateColor = integer1;
    }

    @Override
    public void call(Object o) {
        onResult((PlateInfo) o);
    }

    public void onResult(PlateInfo plateInfo) {
        // 保存默认状态
        if (isDefault == 1) {
            presenter.saveDefaultPlate(plateNo, plateColor);
        }
        // The deduction tip takes precedence over the vehicle detail. The plain success path runs
        // only when both flags are off.
        if (presenter.deductionEnabled) {
            // 自动扣费开关开启 显示tip框
            presenter.getView().showBindTip(plateInfo.getPlateId(), presenter.isPlateDeductionEnabled(plateInfo));
        } else if (presenter.yixiuEnabled) {
            presenter.getView().showVehicleDetail(plateInfo.getPlateId());
        } else {
            presenter.getView().onBindSuccess();
        }
    }
}
