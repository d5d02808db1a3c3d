/*
 * Declares the view callbacks the record presenter drives: showing or refreshing the list, marking
 * no more pages, and opening one record's detail.
 */
package com.hikvision.park.user.park.record;

import com.cloud.api.bean.ParkRecordInfo;
import com.hikvision.park.common.base.BaseView;

import java.util.List;

public class ParkingPayRecordListContract {
    interface ParkingPayRecordView extends BaseView{
        void showRecords(List<ParkRecordInfo> records);

        void refreshList();

        void showNoMore();

        void showRecordDetail(ParkRecordInfo record);
    }
}
