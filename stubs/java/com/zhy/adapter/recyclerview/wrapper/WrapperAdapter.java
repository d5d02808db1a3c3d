// Part of the stand-in for the base-rvadapter library's wrappers (com.zhy:base-rvadapter), which
// Maven does not serve: what EmptyWrapper, HeaderAndFooterWrapper and LoadMoreWrapper share.
package com.zhy.adapter.recyclerview.wrapper;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Wraps an adapter, adding rows of its own; a data change of the inner adapter refreshes this one. */
abstract class WrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final RecyclerView.Adapter inner;

    WrapperAdapter(RecyclerView.Adapter inner) {
        this.inner = inner;
        // The library's wrappers do not observe their inner adapter; here only onChanged is passed
        // on, and item-range notices are not.
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    /** A holder for one of the wrapper's own rows, which shows the given view as it is. */
    static RecyclerView.ViewHolder holderOf(View view) {
        return new RecyclerView.ViewHolder(view) { };
    }
}
