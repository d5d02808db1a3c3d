/*
 * Reads and writes a lock's share settings. Each request shows loading first, is kept through
 * addSubscription, and hands its reply to LoadConfigurationCallback or SaveConfigurationCallback
 * through createSubscriber.
 */
package com.hikvision.park.lock.share.sharesetting;

import android.content.Context;

import com.hikvision.park.common.base.BasePresenter;

/**
 * <pre>
 *     Summary: 读取和保存车锁共享设置
 * </pre>
 */
public class ShareSettingPresenter extends BasePresenter<ShareSettingContract.ShareSettingView> {

    public ShareSettingPresenter(Context context) {
        super(context);
    }

    public void loadConfiguration(String lockCode) {
        getView().showLoading();
        addSubscription(apiClient.getLockShareConfiguration(lockCode)
                .subscribe(createSubscriber(new LoadConfigurationCallback(this), getView(), false)));
    }

    /**
     * @param shareState 1 shared, 2 not shared
     */
    public void saveConfiguration(String lockCode, Integer shareLimit, Integer shareState, String endValidDate) {
        getView().showLoading();
        // shareLimit may be null for no limit, and endValidDate is passed as the text the field
        // held.
        addSubscription(apiClient.setLockShareConfiguration(lockCode, shareLimit, shareState, endValidDate)
                .subscribe(createSubscriber(new SaveConfigurationCallback(this), getView(), false)));
    }
}
