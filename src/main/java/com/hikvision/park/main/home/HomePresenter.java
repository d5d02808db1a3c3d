/*
 * Presenter for the home screen. Each attachView loads the ads once per presenter and silently
 * refreshes the registered-berth status. Results are posted through Rx subscriptions and handled
 * by AdsLoadAction and BerthInfoAction, which call back into the attached HomeView. The ads field
 * is the cache shared with AdsLoadAction.
 */
package com.hikvision.park.main.home;

import android.content.Context;
import android.text.TextUtils;

import com.cloud.api.CacheManager;
import com.cloud.api.bean.AdvertisingInfo;
import com.hikvision.park.common.base.BasePresenter;
import com.hikvision.park.shaowu.R;

import java.util.List;

public class HomePresenter extends BasePresenter<HomeContract.HomeView> {

    /**
     * Null means no ad response has been stored yet. AdsLoadAction sets it on each response.
     */
    List<AdvertisingInfo> ads = null;

    public HomePresenter(Context context) {
        super(context);
    }

    /**
     * 初始化加载广告、登记车辆状态
     */
    @Override
    protected void attachView(HomeContract.HomeView view) {
        super.attachView(view);
        // Ads are fetched again only while no list has been stored, for example when an earlier
        // request failed or returned a null list.
        if (ads == null) {
            // 已经取过广告了就不再取广告
            loadAds();
        }
        // Runs on every attach with showActions false, so returning to the home tab refreshes only
        // the registration label.
        loadRegisteredBerth(false);
    }

    /**
     * 加载广告
     */
    public void loadAds() {
        String city = CacheManager.getInstance(getContext()).getCityName();
        // With no cached city name, the request uses the whole_nation string as the city.
        if (TextUtils.isEmpty(city)) {
            city = getContext().getString(R.string.whole_nation);
        }
        addSubscription(apiClient.getAdvertisingList(city)
                .subscribe(createSubscriber(new AdsLoadAction(this), getView(), true)));
    }

    /**
     * 获取用户注册车辆状态
     *
     * @param showActions 是否显示页面动作
     */
    public void loadRegisteredBerth(boolean showActions) {
        // Only a user-triggered query shows the loading indicator.
        if (showActions) {
            getView().showLoading();
        }
        // The subscription is added through addSubscription. The third argument to
        // createSubscriber is the opposite of showActions.
        addSubscription(apiClient.getRegisteredBerth().subscribe(createSubscriber(new BerthInfoAction(this, showActions),
                getView(), !showActions)));

    }
}
