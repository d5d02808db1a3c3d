/*
 * Item listener for the Home grid. It forwards only the position; onGridItemClick maps that
 * position to an action, and the view and row id are not used.
 */
package com.hikvision.park.main.home;

import android.view.View;
import android.widget.AdapterView;

/**
 * Hands a tapped grid item to the fragment.
 */
class GridItemClickListener implements AdapterView.OnItemClickListener {

    final HomeFragment fragment;

    GridItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.onGridItemClick(position);
    }
}
