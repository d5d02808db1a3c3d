/*
 * Declares the list-specific view calls that PlateListPresenter and its callbacks make, on top of
 * BaseView.
 */
package com.hikvision.park.user.platelist;

import com.cloud.api.bean.PlateInfo;
import com.hikvision.park.common.base.BaseView;

import java.util.List;

/**
 * 车牌列表MVP接口定义
 *
 */

public class PlateListContract {

    interface PlateListView extends BaseView {
        void showPlateList(List<PlateInfo> plates);
        void onListRefreshed();
        void onDefaultSetSuccess();
    }
}
