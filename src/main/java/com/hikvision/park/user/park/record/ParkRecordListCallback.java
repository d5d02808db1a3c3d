/*
 * Handles one page of parking records from the record-list request and merges it into the
 * presenter's shared records list before asking the view to redraw. The page's has-next flag is
 * stored first so a later loadMore can decide whether to fetch again, and a null page list is
 * treated as empty.
 */
package com.hikvision.park.user.park.record;

import com.cloud.api.bean.ParkRecordInfo;
import com.cloud.api.response.PageResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 停车记录列表返回数据回调接口
 */
class ParkRecordListCallback implements rx.functions.Action1<PageResult<ParkRecordInfo>> {
    final ParkingPayRecordPresenter presenter;
    final Integer lastId;

    ParkRecordListCallback(ParkingPayRecordPresenter presenter, Integer lastId) {
        this.presenter = presenter;
        this.lastId = lastId;
    }

    @Override
    public void call(PageResult<ParkRecordInfo> pageResult) {
        onResult(pageResult);
    }

    public void onResult(PageResult<ParkRecordInfo> pageResult) {
        presenter.hasNext = pageResult.getHasNext();
        List<ParkRecordInfo> records = pageResult.getList();
        if(records == null) {
            records = new ArrayList<>();
        }
        if(lastId == 0) {
            // For lastId 0, an empty list goes to showRecords to build the adapter over it; a
            // non-empty one is cleared and refilled in place, so the adapter already holding it
            // only needs a refresh.
            if(presenter.records.size() == 0) {
                presenter.records.addAll(records);
                presenter.getView().showRecords(presenter.records);
            } else {
                presenter.records.clear();
                presenter.records.addAll(records);
                presenter.getView().refreshList();
            }
        } else {
            // A non-zero lastId appends the page after the records already shown.
            presenter.records.addAll(records);
            presenter.getView().refreshList();
        }
    }
}
