/*
 * Keeps the parking record list and its paging state for the record screen and loads pages through
 * apiClient. Attaching a view starts a load from lastId 0; loadMore then pages on with the last
 * loaded record's id while hasNext is 1, and otherwise asks the view to show no more. Each
 * response is merged by ParkRecordListCallback, which writes records and hasNext.
 */
package com.hikvision.park.user.park.record;

import android.content.Context;

import com.cloud.api.bean.ParkRecordInfo;
import com.hikvision.park.common.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class ParkingPayRecordPresenter extends BasePresenter<ParkingPayRecordListContract.ParkingPayRecordView> {
    private static final Integer PAGE_SIZE = 20;

    List<ParkRecordInfo> records = new ArrayList<>();
    Integer hasNext = 0;

    public ParkingPayRecordPresenter(Context context) {
        super(context);
    }

    @Override
    protected void attachView(ParkingPayRecordListContract.ParkingPayRecordView view) {
        super.attachView(view);
        loadRecords(0);
    }

    public void openRecordDetail(int position) {
        getView().showRecordDetail(records.get(position));
    }

    /**
     * @param lastId 0 表示从头加载，否则为已加载的最后一条记录ID
     */
    public void loadRecords(Integer lastId) {
        getView().showLoading();
        addSubscription(apiClient.getParkRecordList(3, lastId,
                PAGE_SIZE).subscribe(createSubscriber(new ParkRecordListCallback(this, lastId),
                getView(), false)));
    }

    public void loadMore() {

        if (hasNext.intValue() == 1) {
            // For example, with 20 records loaded, the id of records[19] becomes the next lastId.
            ParkRecordInfo record = records.get(records.size() - 1);
            loadRecords(record.getRecordId());
        } else {
            getView().showNoMore();
        }
    }
}
