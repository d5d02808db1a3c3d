/*
 * Turns a tap on a record row into a presenter call that opens that record's detail, using the
 * reported position as an index into the presenter's records; long presses return false and are
 * left unhandled.
 */
package com.hikvision.park.user.park.record;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 停车记录列表项点击事件监听器类
 */
class ParkRecordItemClickListener implements com.zhy.adapter.recyclerview.MultiItemTypeAdapter.OnItemClickListener {
    final ParkingPayRecordListFragment fragment;

    ParkRecordItemClickListener(ParkingPayRecordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        fragment.presenter.openRecordDetail(position);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
