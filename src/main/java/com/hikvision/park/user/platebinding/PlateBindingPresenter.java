/*
 * Sends add, edit and unbind plate requests for the plate edit screen and hands each response to a
 * callback object that decides what the view shows next. Both feature flags are read from the
 * cached app config once, at construction, and never change; the callbacks read them through the
 * package-private fields. Each request shows loading first and is registered with addSubscription.
 * saveDefaultPlate keeps the session's default plate in step after a successful add or edit that
 * was marked default.
 */
package com.hikvision.park.user.platebinding;

import android.content.Context;
import android.text.TextUtils;

import com.cloud.api.CacheManager;
import com.cloud.api.bean.AppConfigInfo;
import com.cloud.api.bean.PlateInfo;
import com.hikvision.park.common.base.BasePresenter;

import org.apache.log4j.Logger;

/**
 * 添加车牌 presenter
 *
 */

public class PlateBindingPresenter extends BasePresenter<PlateNumEditContract.PlateNumEditView> {

    private static final Logger LOGGER = Logger.getLogger(PlateBindingPresenter.class);

    /**
     * True only when the config exists and its value equals exactly 1; a missing config or a null
     * value means off, and the same rule holds for yixiuEnabled.
     */
    final boolean deductionEnabled;
    final boolean yixiuEnabled;

    public PlateBindingPresenter(Context context) {
        super(context);
        AppConfigInfo appConfig = CacheManager.getInstance(context).getAppConfigInfo();
        deductionEnabled = appConfig != null && appConfig.getDeductionEnable() != null
                && appConfig.getDeductionEnable() == 1;
        yixiuEnabled = appConfig != null && appConfig.getYixiuEnable() != null
                && appConfig.getYixiuEnable() == 1;
    }

    /**
     * 车牌绑定
     */
    public void bindPlate(String plateNo, Integer plateColor, Integer isDefault) {
        getView().showLoading();
        // Uppercased before sending and before the callback receives it, so "ab123" is sent, and
        // later saved to the session, as "AB123".
        plateNo = plateNo.toUpperCase();
        addSubscription(apiClient.bindPlate(plateNo, plateColor, isDefault)
            .subscribe(createSubscriber(new BindPlateCallback(this, isDefault, plateNo, plateColor),
                    getView(), false)));
    }

    /**
     * 车牌编辑
     */
    public void updatePlate(Integer plateId, String oldPlateNo, Integer oldPlateColor,
                            String plateNo, Integer plateColor, Integer isDefault) {
        getView().showLoading();
        plateNo = plateNo.toUpperCase();
        // The old number and colour are not sent; they go only to the callback, which compares
        // them with the new ones to tell a pure default change from a real edit.
        addSubscription(apiClient.updatePlate(plateId, plateNo, plateColor, isDefault)
            .subscribe(createSubscriber(new UpdatePlateCallback(this, isDefault, plateNo, plateColor, oldPlateNo, oldPlateColor),
                    getView(), false)));
    }


    /**
     * 判断车免开关是否开启
     */
    boolean isPlateDeductionEnabled(PlateInfo plateInfo) {
        // A null plate or a null state counts as disabled; only a state of exactly 1 enables it.
        return plateInfo != null && null != plateInfo.getPlateDeductionState()
                && plateInfo.getPlateDeductionState() == 1;
    }


    /**
     * 车牌解绑
     */
    public void unbindPlate(Integer plateId) {
        getView().showLoading();
        // The API takes the id as a string, so 42 is sent as "42".
        addSubscription(apiClient.unbindPlate(String.valueOf(plateId))
            .subscribe(createSubscriber(new UnbindPlateCallback(this), getView(), false)));
    }


    /**
     * 保存默认车牌信息
     */
    void saveDefaultPlate(String plateNo, int plateColor) {
        PlateInfo oldPlateInfo = session.getPlateInfo();
        // Writes only when the session has no default, its number is empty, or the number or
        // colour differs. For example, stored AB123 colour 1 with new AB123 colour 1 skips the
        // write, while AB124 colour 1 replaces it.
        if (oldPlateInfo == null || TextUtils.isEmpty(oldPlateInfo.getPlateNo()) ||
                !TextUtils.equals(plateNo, oldPlateInfo.getPlateNo()) ||
                plateColor != oldPlateInfo.getPlateColor()) {
            // 只有正在输入的车牌与默认车牌不一致时候才保存信息
            PlateInfo plateInfo = new PlateInfo();
            plateInfo.setPlateNo(plateNo);
            plateInfo.setPlateColor(plateColor);
            plateInfo.setIsDefault(1);
            session.setPlateInfo(plateInfo);
        }
    }
}
