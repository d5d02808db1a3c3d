/*
 * Replaces the contents of the presenter's shared plate list with a loaded page, editing it in
 * place so the adapter's reference stays valid. It records the first plate flagged default in the
 * session, then asks the view to show the list.
 */
package com.hikvision.park.user.platelist;

import com.cloud.api.bean.PlateInfo;
import com.cloud.api.response.PageResult;

import java.util.List;

class PlateListLoadCallback implements rx.functions.Action1<PageResult<PlateInfo>> {


    final PlateListPresenter presenter;

    PlateListLoadCallback(PlateListPresenter plateListPresenter) {
        presenter = plateListPresenter;
    }

    @Override
    public void call(PageResult<PlateInfo> plateListInfo) {
        onPlatesLoaded(plateListInfo);
    }


    public void onPlatesLoaded(PageResult<PlateInfo> plateListInfo) {
        // 显示数据
        presenter.plates.clear();
        List<PlateInfo> plateInfos = plateListInfo.getList();
        // With a null or empty page, the stored default plate is cleared, since no bound plate
        // remains to be default.
        if (null != plateInfos && plateInfos.size() > 0) {
            presenter.plates.addAll(plateListInfo.getList());
            // 遍历找出默认车牌信息保存 若没有默认车牌不设置
            for (PlateInfo plateInfo : plateInfos) {
                // Only the first plate with isDefault 1 is saved; any later ones are ignored.
                if (plateInfo.getIsDefault() != null && plateInfo.getIsDefault() == 1) {
                    presenter.saveDefaultPlate(plateInfo);
                    break;
                }
            }
        } else {
            presenter.session.setPlateInfo(null);
        }
        presenter.getView().showPlateList(presenter.plates);
    }
}
