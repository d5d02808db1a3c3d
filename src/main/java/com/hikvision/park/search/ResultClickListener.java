/*
 * Turns a tap on a search result row into a package request for that park. Long presses are not
 * consumed.
 */
package com.hikvision.park.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

class ResultClickListener implements MultiItemTypeAdapter.OnItemClickListener {

    final SearchFragment fragment;

    ResultClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The rows show the presenter's list, so the position indexes it.
        SearchPresenter presenter = fragment.presenter;
        presenter.requestPackages(presenter.parkings.get(position));
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // false leaves the long press unhandled.
        return false;
    }
}
