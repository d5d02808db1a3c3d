/*
 * Holds the view interface of the payment list; beyond what BaseView declares it adds only
 * showBills, the one call that carries data.
 */
package com.hikvision.park.user.park.pay;

import com.cloud.api.bean.ParkRecordInfo;
import com.hikvision.park.common.base.BaseView;

import java.util.List;

/**
 * MVP interfaces of the parking payment list.
 */
public class ParkingPayContract {

    /**
     * Implemented by ParkingPayFragment and called by ParkingPayPresenter.
     */
    interface ParkingPayView extends BaseView {
        void showBills(List<ParkRecordInfo> bills);
    }
}
