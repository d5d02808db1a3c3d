/*
 * Declares the one call the record-detail presenter makes on its view beyond BaseView.
 */
package com.hikvision.park.park;

import com.cloud.api.bean.ParkRecordInfo;
import com.hikvision.park.common.base.BaseView;

/**
 * MVP interfaces of the parking record detail.
 */
public class ParkRecordDetailContract {

    /**
     * Implemented by ParkRecordDetailFragment and called by ParkRecordDetailPresenter.
     */
    interface ParkRecordDetailView extends BaseView {
        /**
         * Receives the record fetched for the unique id and park; the fragment fills its texts
         * from it.
         */
        void showRecordDetail(ParkRecordInfo record);
    }
}
