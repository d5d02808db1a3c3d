/*
 * RecyclerView adapter over the lock list that leaves each row's binding to the fragment, so all
 * binding rules that depend on the entry type stay in one place.
 */
package com.hikvision.park.lock;

import android.content.Context;

import com.cloud.api.bean.HikLock;

import java.util.List;

class LockAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<HikLock> {
    final LockListFragment fragment;

    LockAdapter(LockListFragment fragment, Context context, int layoutId, List<HikLock> locks) {
        super(context, layoutId, locks);
        this.fragment = fragment;
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, HikLock lock, int position) {
        fragment.bindLockItem(holder, lock);
    }

}
