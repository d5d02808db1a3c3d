/*
 * Loads the plate list as soon as a view attaches and keeps it in one list that the callbacks and
 * the adapter share. It also sets a new default plate through the update endpoint.
 * saveDefaultPlate mirrors the server's default into the session.
 */
package com.hikvision.park.user.platelist;

import android.content.Context;
import android.text.TextUtils;

import com.cloud.api.bean.PlateInfo;
import com.hikvision.park.common.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * 车牌列表Presenter类
 *
 */

public class PlateListPresenter extends BasePresenter<PlateListContract.PlateListView> {

    private static final Logger LOGGER = Logger.getLogger(PlateListPresenter.class);

    /**
     * The same instance lives for the presenter's lifetime; callbacks change it in place rather
     * than replacing it.
     */
    List<PlateInfo> plates = new ArrayList<>();

    public PlateListPresenter(Context context) {
        super(context);
    }

    @Override
    protected void attachView(PlateListContract.PlateListView view) {
        super.attachView(view);
        // Loading starts here, so the view must be able to show loading as soon as it is attached.
        loadPlates();
    }

    /**
     * 加载可用车牌列表
     */
    public void loadPlates() {
        getView().showLoading();
        addSubscription(apiClient.getPlateList()
                .subscribe(createSubscriber(new PlateListLoadCallback(this), getView(), false)));
    }


    /**
     * 保存默认车牌信息
     */
    final void saveDefaultPlate(PlateInfo plateInfo) {
        PlateInfo oldPlateInfo = session.getPlateInfo();
        // For example, a session holding AB123 colour 0 with an incoming AB123 colour 1 differs in
        // colour, so the session is overwritten; same number and colour leaves it untouched. A
        // null argument also writes, storing null.
        if (oldPlateInfo == null || plateInfo == null ||
                !TextUtils.equals(oldPlateInfo.getPlateNo(), plateInfo.getPlateNo()) ||
                oldPlateInfo.getPlateColor().intValue() != plateInfo.getPlateColor().intValue()) {
            // 只有与已保存的默认车牌不一致时候才保存信息
            session.setPlateInfo(plateInfo);
        }
    }

    /**
     * 设置默认车牌
     */
    public void setDefaultPlate(PlateInfo newDefaultPlateInfo) {
        getView().showLoading();
        // Reuses the update endpoint with the plate's current number and colour and isDefault 1,
        // so only the default flag changes.
        addSubscription(apiClient.updatePlate(newDefaultPlateInfo.getPlateId(),
                newDefaultPlateInfo.getPlateNo(), newDefaultPlateInfo.getPlateColor(), 1)
                .subscribe(createSubscriber(new SetDefaultCallback(this, newDefaultPlateInfo), getView(), false)));
    }
}
