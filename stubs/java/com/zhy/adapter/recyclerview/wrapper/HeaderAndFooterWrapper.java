// Stand-in for wrapper.HeaderAndFooterWrapper of the base-rvadapter library (com.zhy:base-rvadapter),
// which Maven does not serve. Written from the app's callers, which add headers only.
package com.zhy.adapter.recyclerview.wrapper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** Shows the header views, in the order added, above the inner adapter's rows. */
public class HeaderAndFooterWrapper<T> extends WrapperAdapter {
    private static final int TYPE_HEADER = 100000;
    private final List<View> headers = new ArrayList<>();

    public HeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    public void addHeaderView(View view) {
        headers.add(view);
    }

    /**
     * Unlike the library, no span lookup is set, so in a GridLayoutManager each header takes one
     * cell, not a whole row.
     */
    @Override
    public int getItemCount() {
        return headers.size() + inner.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return position < headers.size() ? TYPE_HEADER + position
                : inner.getItemViewType(position - headers.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int header = viewType - TYPE_HEADER;
        return header >= 0 && header < headers.size() ? holderOf(headers.get(header))
                : inner.onCreateViewHolder(parent, viewType);
    }

    /** The inner adapter gets its own position, so headers do not shift it. */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position >= headers.size()) {
            inner.onBindViewHolder(holder, position - headers.size());
        }
    }
}
