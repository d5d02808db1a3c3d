/*
 * Drives the modify page. loadLock fetches the lock that fills the fields, and modifyLock sends
 * the edited alias and address. Each call shows loading first and hands its reply to a callback
 * through createSubscriber.
 */
package com.hikvision.park.lock.detail;

import android.content.Context;

import com.cloud.api.bean.HikLock;
import com.hikvision.park.common.base.BasePresenter;

/**
 * <pre>
 *     Summary: 修改车锁别名和车位位置
 * </pre>
 */
public class ModifyLockPresenter extends BasePresenter<ModifyLockContract.ModifyLockView> {

    public ModifyLockPresenter(Context context) {
        super(context);
    }

    /**
     * 加载车锁信息
     */
    public void loadLock(String lockCode) {
        getView().showLoading();
        addSubscription(apiClient.getLockDetail(lockCode)
                .subscribe(createSubscriber(new LoadLockCallback(this), getView(), false)));
    }

    /**
     * 保存修改, sends the alias and address the text watchers put into the lock.
     */
    public void modifyLock(HikLock hikLock) {
        getView().showLoading();
        // Only the lock code, alias and address are sent, so other changes to hikLock do not reach
        // the server.
        addSubscription(apiClient.changeLockInfo(hikLock.getLockCode(), hikLock.getLockAlias(),
                hikLock.getLockAddr())
                .subscribe(createSubscriber(new ModifyLockCallback(this), getView(), false)));
    }
}
