package com.hikvision.park.user.park.record;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 停车记录列表项点击事件监听器类
 */
class ParkRecordItemClickListener implements com.d.a.a.c_2.a_2 {
    final ParkingPayRecordListFragment fragment;

    ParkRecordItemClickListener(ParkingPayRecordListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The position indexes the presenter's records directly, so it must match the order of that
     * list.
     */
    @Override
    public void a(View view, RecyclerView.t holder, int position) {
        ((ParkingPayRecordPresenter)fragment.presenter).openRecordDetail(position);
    }

    @Override
    public boolean b(View view, RecyclerView.t holder, int position) {
        return false;
    }
}
