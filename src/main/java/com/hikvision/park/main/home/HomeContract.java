package com.hikvision.park.main.home;

import com.cloud.api.bean.AdvertisingInfo;
import com.hikvision.park.common.base.BaseView;

import java.util.List;

public interface HomeContract {

    /**
     * View side of the home screen, which HomePresenter and its Rx actions call with ad lists,
     * berth status and navigation requests.
     */
    interface HomeView extends BaseView {

        /** 更新停车状态 */
        void updateParkingState(Integer registerStatus);

        /** 展示当前登记的停车记录 */
        void showParkRecordDetail(String uniqueId, Integer parkId);

        /** 展示广告数据 */
        void showAds(List<AdvertisingInfo> ads);

        /** 导航到停车登记页面 */
        void navigateToParkingRegist();

        /** 显示预存金额 */
        void showPresetAmount(Integer presetAmount);
    }

}
