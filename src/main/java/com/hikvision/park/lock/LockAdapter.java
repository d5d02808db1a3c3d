package com.hikvision.park.lock;

import android.content.Context;

import com.cloud.api.bean.HikLock;

import java.util.List;

class LockAdapter extends com.d.a.a.a_2<HikLock> {
    final LockListFragment fragment;

    LockAdapter(LockListFragment fragment, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.fragment = fragment;
    }

    /**
     * Binding is delegated to the fragment so it can branch on its enterType.
     */
    @Override
    protected void a(com.d.a.a.a.c_2 holder, HikLock lock, int position) {
        fragment.bindLockItem(holder, lock);
    }

}
