/*
 * Loads, adds and removes a lock's beneficiaries. Every request shows loading first, is kept
 * through addSubscription, and passes its reply to a callback through createSubscriber. Add and
 * remove both reload the list on success through BeneficiaryChangedCallback.
 */
package com.hikvision.park.lock.share;

import android.content.Context;

import com.hikvision.park.common.base.BasePresenter;

/**
 * <pre>
 *     Summary: 车锁受益人的加载、添加和删除
 * </pre>
 */
public class ShareHomepagePresenter extends BasePresenter<ShareHomepageContract.ShareHomepageView> {

    public ShareHomepagePresenter(Context context) {
        super(context);
    }

    public void loadBeneficiaries(String lockCode) {
        getView().showLoading();
        addSubscription(apiClient.getLockShareInfo(lockCode)
                .subscribe(createSubscriber(new BeneficiaryListCallback(this), getView(), false)));
    }

    /**
     * Adds the user with this phone number; the list reloads on success.
     */
    public void addBeneficiary(String lockCode, String phone) {
        getView().showLoading();
        // Here the phone number comes before the lock code, the reverse of the other two requests.
        addSubscription(apiClient.addLockBeneficiaryByPhone(phone, lockCode)
                .subscribe(createSubscriber(new BeneficiaryChangedCallback(this, lockCode), getView(), false)));
    }

    public void deleteBeneficiary(String lockCode, Integer beneficiaryId) {
        getView().showLoading();
        // The id comes from the row's Beneficiary, not from the phone number.
        addSubscription(apiClient.deleteLockBeneficiary(lockCode, beneficiaryId)
                .subscribe(createSubscriber(new BeneficiaryChangedCallback(this, lockCode), getView(), false)));
    }
}
