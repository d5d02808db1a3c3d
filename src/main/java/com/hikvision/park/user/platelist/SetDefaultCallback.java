/*
 * After the server accepts a new default, marks the chosen plate as default and stores it in the
 * session. It then sets the flag on each plate in the presenter's shared list by id and asks the
 * view to redraw. The response body is not used.
 */
package com.hikvision.park.user.platelist;

import com.cloud.api.bean.PlateInfo;

class SetDefaultCallback implements rx.functions.Action1<PlateInfo> {

    final PlateListPresenter presenter;
    final PlateInfo plate;

    SetDefaultCallback(PlateListPresenter plateListPresenter, PlateInfo plateInfo) {
        presenter = plateListPresenter;
        plate = plateInfo;
    }

    @Override
    public void call(PlateInfo updatedPlate) {
        onDefaultSet(updatedPlate);
    }


    public void onDefaultSet(PlateInfo updatedPlate) {
        plate.setIsDefault(1);
        presenter.getView().onDefaultSetSuccess();
        // 保存为默认车牌
        presenter.session.setPlateInfo(plate);
        for (PlateInfo plateInfo : presenter.plates) {
            // Ids are compared by int value; comparing Integer objects with != would compare
            // references.
            if (plateInfo.getPlateId().intValue() != plate.getPlateId().intValue()) {
                plateInfo.setIsDefault(0);
            } else {
                plateInfo.setIsDefault(1);
            }
        }
        presenter.getView().onListRefreshed();
    }
}
