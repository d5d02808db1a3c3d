/*
 * Loads, deletes and routes a lock for LockDetailFragment. Each network call shows the view's
 * loading state, subscribes through createSubscriber with a callback object built on this
 * presenter, and is registered with addSubscription. routeByShareState picks the sharing screen
 * from the lock's share state.
 */
package com.hikvision.park.lock.detail;

import android.content.Context;

import com.cloud.api.bean.HikLock;
import com.hikvision.park.common.base.BasePresenter;

import org.apache.log4j.Logger;

/**
 * <p/>
 * <pre>
 *      Summary: 实现{@link LockDetailFragment} 设置相应车锁的具体逻辑
 * </pre>
 */
public class LockDetailPresenter extends BasePresenter<LockDetailContract.LockDetailView> {

    static final Logger LOGGER = Logger.getLogger(LockDetailPresenter.class);

    /**
     * Package-visible lock read by loadLockDetail. When it holds a lock of role type 2, that lock
     * is shown without a request.
     */
    HikLock hikLock;

    public LockDetailPresenter(Context context) {
        super(context);
    }

    /**
     * <pre>
     *      Summary: 加载锁详情
     * </pre>
     */
    public void loadLockDetail(String lockCode) {
        // With a held lock of role type 2, the beneficiary layout is filled straight from it.
        // Otherwise the detail is requested by code, and the result goes to a
        // LoadLockDetailCallback.
        if (hikLock != null && hikLock.getRoleType() == 2) {
            if (hikLock.getRoleType() == null) {
                LOGGER.error(" lock type is null!");
            } else if (hikLock.getRoleType() == 1) {
                getView().showOwnerLock(hikLock);
            } else if (hikLock.getRoleType() == 2) {
                getView().showBeneficiaryLock(hikLock);
            }
        } else {
            getView().showLoading();
            addSubscription(apiClient.getLockDetail(lockCode)
                    .subscribe(createSubscriber(new LoadLockDetailCallback(this), getView(), false)));
        }
    }

    /**
     * <pre>
     *      Summary: 删除锁
     * </pre>
     */
    public void deleteLock(String lockCode) {
        // The outcome of the delete request is handled by a DeleteLockCallback built on this
        // presenter.
        getView().showLoading();
        addSubscription(apiClient.deleteLock(lockCode)
                .subscribe(createSubscriber(new DeleteLockCallback(this), getView(), false)));
    }

    /**
     * <pre>
     *      Summary: 根据共享状态跳转到不用页面
     * </pre>
     */
    public void routeByShareState(HikLock hikLock) {
        // Share state 1 opens the share homepage and 2 opens the share settings. Null is logged,
        // and any other value does nothing.
        if (hikLock.getShareState() == null) {
            LOGGER.error(" lock share state is null!");
        } else if (hikLock.getShareState() == 1) {
            getView().navigateToShareHomepage(hikLock);
        } else if (hikLock.getShareState() == 2) {
            getView().navigateToShareSetting(hikLock);
        }
    }

}
