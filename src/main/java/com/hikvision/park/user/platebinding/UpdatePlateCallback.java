/*
 * Handles the server reply to a plate edit. It records the plate as the session default when
 * requested. It then compares the old and new number and colour to tell a pure default toggle from
 * a real change.
 */
package com.hikvision.park.user.platebinding;

import android.text.TextUtils;

import com.cloud.api.bean.PlateInfo;

class UpdatePlateCallback implements rx.functions.Action1<PlateInfo> {


    final PlateBindingPresenter presenter;

    final Integer isDefault;
    final String plateNo;
    final Integer plateColor;
    final String oldPlateNo;
    final Integer oldPlateColor;

    UpdatePlateCallback(PlateBindingPresenter presenter, Integer isDefault, String plateNo, Integer plateColor,
                        String oldPlateNo, Integer oldPlateColor) {
        this.presenter = presenter;
        this.isDefault = isDefault;
        this.plateNo = plateNo;
        this.plateColor = plateColor;
        this.oldPlateNo = oldPlateNo;
        this.oldPlateColor = oldPlateColor;
    }

    @Override
    public void call(PlateInfo plateInfo) {
        onResult(plateInfo);
    }


    public void onResult(PlateInfo plateInfo) {
        if (isDefault == 1) {
            presenter.saveDefaultPlate(plateNo, plateColor);
        }
        // 车牌号码和颜色未发生变化
        if (TextUtils.equals(oldPlateNo, plateNo) && oldPlateColor.intValue() == plateColor.intValue()) {
            presenter.getView().onDefaultSetSuccess();
        } else {
            // 车牌号码或颜色发生变化
            if (presenter.deductionEnabled) {
                // 自动扣费开关开启 显示tip框
                presenter.getView().showBindTip(plateInfo.getPlateId(), presenter.isPlateDeductionEnabled(plateInfo));
            } else {
                presenter.getView().onModifySuccess();
            }
        }
    }
}
