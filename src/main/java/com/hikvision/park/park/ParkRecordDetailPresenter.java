/*
 * Keeps the record key given by the fragment and fetches that record whenever a view attaches. The
 * result goes to RecordDetailCallback.
 */
package com.hikvision.park.park;

import android.content.Context;

import com.hikvision.park.common.base.BasePresenter;

/**
 * Loads one parking record by its unique id and park.
 */
public class ParkRecordDetailPresenter extends BasePresenter<ParkRecordDetailContract.ParkRecordDetailView> {

    /**
     * Fixed for the presenter's lifetime, so every reload asks for the same record.
     */
    final String uniqueId;
    final int parkId;

    public ParkRecordDetailPresenter(Context context, String uniqueId, int parkId) {
        super(context);
        this.uniqueId = uniqueId;
        this.parkId = parkId;
    }

    /**
     * Every attach loads the record again, so a resumed screen shows its current state.
     */
    @Override
    protected void attachView(ParkRecordDetailContract.ParkRecordDetailView view) {
        super.attachView(view);
        getView().showLoading();
        // The two trailing nulls are passed as they stand.
        addSubscription(apiClient.getParkRecordDetailInfo(uniqueId, parkId, null, null)
                .subscribe(createSubscriber(new RecordDetailCallback(this), getView(), false)));
    }
}
