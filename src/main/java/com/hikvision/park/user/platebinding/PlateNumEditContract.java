/*
 * Callbacks for reporting plate bind, modify, delete and default-set results, and for showing the
 * vehicle detail or a bind tip.
 */
package com.hikvision.park.user.platebinding;

import com.hikvision.park.common.base.BaseView;

public interface PlateNumEditContract {

    interface PlateNumEditView extends BaseView {
        void onModifySuccess();
        void showVehicleDetail(Integer plateId);
        void showBindTip(Integer plateId, boolean deductionEnabled);

        void onBindSuccess();

        void onDeleteSuccess();

        void onDefaultSetSuccess();
    }


}
