/*
 * Rx callback that receives the advertising page result, stores its list on HomePresenter.ads and
 * passes it to the view's banner when the list has at least one entry.
 */
package com.hikvision.park.main.home;

import com.cloud.api.bean.AdvertisingInfo;
import com.cloud.api.response.PageResult;

class AdsLoadAction implements rx.functions.Action1<PageResult<AdvertisingInfo>> {
    final HomePresenter presenter;

    AdsLoadAction(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(PageResult<AdvertisingInfo> pageResult) {
        onAdsLoaded(pageResult);
    }

    /**
     * 广告加载，缓存广告
     *
     * @param pageResult 广告结果
     */
    public void onAdsLoaded(PageResult<AdvertisingInfo> pageResult) {
        // Stored even when null or empty. attachView reloads only while ads is null, so an empty
        // list also stops later reloads.
        presenter.ads = pageResult.getList();
        // An empty or null list leaves the banner on its placeholder. This also guarantees showAds
        // never gets null.
        if (presenter.ads != null && presenter.ads.size() > 0) {
            // 更新首页广告
            presenter.getView().showAds(presenter.ads);
        }
    }
}
