/*
 * Stores a tapped color row as the fragment's selectedIndex and redraws the whole list so each
 * row's check mark is recomputed; returning true consumes long presses so they do nothing.
 */
package com.hikvision.park.user.platebinding;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ColorItemClickListener implements com.zhy.adapter.recyclerview.MultiItemTypeAdapter.OnItemClickListener {
    final PlateColorChooseFragment fragment;

    ColorItemClickListener(PlateColorChooseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        fragment.selectedIndex = position;
        fragment.recyclerView.getAdapter().notifyDataSetChanged();

    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return true;
    }
}
