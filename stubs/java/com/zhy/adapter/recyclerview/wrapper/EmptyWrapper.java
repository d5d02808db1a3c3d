// Stand-in for wrapper.EmptyWrapper of the base-rvadapter library (com.zhy:base-rvadapter), which
// Maven does not serve. Written from the app's callers.
package com.zhy.adapter.recyclerview.wrapper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/** Shows the empty view as the only row while the inner adapter has no items. */
public class EmptyWrapper<T> extends WrapperAdapter {
    private static final int TYPE_EMPTY = Integer.MAX_VALUE - 1;
    private View emptyView;

    public EmptyWrapper(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    private boolean isEmpty() {
        return emptyView != null && inner.getItemCount() == 0;
    }

    /**
     * No span lookup is set, so in a GridLayoutManager the empty row takes one cell, while the
     * library's wrapper spreads it over the whole row.
     */
    @Override
    public int getItemCount() {
        return isEmpty() ? 1 : inner.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return isEmpty() ? TYPE_EMPTY : inner.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_EMPTY ? holderOf(emptyView) : inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isEmpty()) {
            inner.onBindViewHolder(holder, position);
        }
    }
}
