// Stand-in for wrapper.LoadMoreWrapper of the base-rvadapter library (com.zhy:base-rvadapter), which
// Maven does not serve. Written from the app's callers.
package com.zhy.adapter.recyclerview.wrapper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows the load-more view as a last row below the inner adapter's rows; each time that row is
 * bound (scrolled into sight or refreshed) the listener is asked for more.
 */
public class LoadMoreWrapper<T> extends WrapperAdapter {
    private static final int TYPE_LOAD_MORE = Integer.MAX_VALUE - 2;
    private View loadMoreView;
    private OnLoadMoreListener listener;

    public LoadMoreWrapper(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    public void setLoadMoreView(View loadMoreView) {
        this.loadMoreView = loadMoreView;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    private boolean isFooter(int position) {
        return loadMoreView != null && position == inner.getItemCount();
    }

    /**
     * No span lookup is set, so in a GridLayoutManager the load-more row takes one cell, while the
     * library's wrapper spreads it over the whole row.
     */
    @Override
    public int getItemCount() {
        return inner.getItemCount() + (loadMoreView != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return isFooter(position) ? TYPE_LOAD_MORE : inner.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_LOAD_MORE ? holderOf(loadMoreView) : inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isFooter(position)) {
            inner.onBindViewHolder(holder, position);
        } else if (listener != null) {
            listener.onLoadMoreRequested();
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMoreRequested();
    }
}
