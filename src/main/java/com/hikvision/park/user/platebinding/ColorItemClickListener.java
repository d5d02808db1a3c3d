package com.hikvision.park.user.platebinding;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ColorItemClickListener implements com.d.a.a.c_2.a_2 {
    final PlateColorChooseFragment fragment;

    ColorItemClickListener(PlateColorChooseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(View view, RecyclerView.t holder, int position) {
        // The choice is only stored here. It is reported when confirm is pressed.
        fragment.selectedIndex = position;
        fragment.recyclerView.getAdapter().notifyDataSetChanged();

    }

    @Override
    public boolean b(View view, RecyclerView.t holder, int position) {
        return true;
    }
}
