package com.hikvision.park.user.vehicle.detail;

import com.cloud.api.bean.VehicleInfo;
import com.hikvision.park.common.base.BaseView;

/**
 * 描述：车辆详细信息
 *
 */
public class VehicleDetailContract {
    /**
     * 车辆详情View
     */
    interface VehicleDetailView extends BaseView {
        /**
         * 显示车辆基本信息
         * @param vehicleInfo 车辆基本信息
         */
        void showVehicleInfo(VehicleInfo vehicleInfo);

        /**
         * 跳转至{@link com.hikvision.park.user.vehicle.cardbinding.BankCardBindingActivity}
         * 绑定银行卡
         * @param plateNum 车牌号码
         * @param plateColor 车牌颜色
         */
        void navigateToBindCard(String plateNum, Integer plateColor);

        /**
         * 解除绑定银行卡成功
         */
        void showUnbindSuccess();

        /**
         * 开启代收代扣成功
         */
        void showWithholdingEnabled();

        /**
         * 关闭代收代扣成功
         */
        void showWithholdingDisabled();

        /**
         * 删除车辆成功
         */
        void showVehicleDeleted();
    }
}
