/*
 * Forwards the load-more wrapper's request for the next page to the fragment's presenter, which
 * fetches it or shows no more.
 */
package com.hikvision.park.user.park.record;

/**
 * 加载更多监听器类
 */
class LoadMoreListener implements com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper.OnLoadMoreListener {
    final ParkingPayRecordListFragment fragment;

    LoadMoreListener(ParkingPayRecordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        fragment.presenter.loadMore();
    }
}
