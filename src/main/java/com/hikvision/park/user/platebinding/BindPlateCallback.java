/*
 * Handles the server reply to a plate binding. If the plate was bound as default, it first records
 * it in the session through the presenter. It then picks the next screen from the presenter's
 * fixed config flags. Auto-deduction wins and shows a tip with the new plate id and its deduction
 * state; otherwise yixiu opens vehicle detail; otherwise plain success is reported.
 */
package com.hikvision.park.user.platebinding;

import com.cloud.api.bean.PlateInfo;

class BindPlateCallback implements rx.functions.Action1<PlateInfo> {

    final PlateBindingPresenter presenter;

    final Integer isDefault;
    final String plateNo;
    final Integer plateColor;

    BindPlateCallback(PlateBindingPresenter presenter, Integer isDefault, String plateNo, Integer plateColor) {
        this.presenter = presenter;
        this.isDefault = isDefault;
        this.plateNo = plateNo;
        this.plateColor = plateColor;
    }

    @Override
    public void call(PlateInfo plateInfo) {
        onResult(plateInfo);
    }

    public void onResult(PlateInfo plateInfo) {
        // 保存默认状态
        if (isDefault == 1) {
            presenter.saveDefaultPlate(plateNo, plateColor);
        }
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
