/*
 * Binds each parking record to one row of the given item layout by handing the holder and record
 * to the fragment's bindItem, so all row formatting lives in the fragment.
 */
package com.hikvision.park.user.park.record;

import android.content.Context;

import com.cloud.api.bean.ParkRecordInfo;

import java.util.List;

/**
 * 停车记录列表adapter类
 */
class ParkRecordListAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<ParkRecordInfo> {
    final ParkingPayRecordListFragment fragment;

    ParkRecordListAdapter(ParkingPayRecordListFragment fragment, Context context, int layoutId,
                          List<ParkRecordInfo> datas) {
        super(context, layoutId, datas);
        this.fragment = fragment;
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, ParkRecordInfo record, int position) {
        fragment.bindItem(holder, record);
    }
}
