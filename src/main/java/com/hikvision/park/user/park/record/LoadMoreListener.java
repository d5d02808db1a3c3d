package com.hikvision.park.user.park.record;

/**
 * 加载更多监听器类
 */
class LoadMoreListener implements com.d.a.a.c.e_2.a_2 {
    final ParkingPayRecordListFragment fragment;

    LoadMoreListener(ParkingPayRecordListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Asks the presenter for the next page; the presenter decides whether one exists.
     */
    @Override
    public void a() {
        ((ParkingPayRecordPresenter)fragment.presenter).loadMore();
    }
}
