/*
 * Success step of the beneficiary load: takes the beneficiary list out of the share info and
 * passes it to the view, which rebuilds its rows.
 */
package com.hikvision.park.lock.share;

import com.cloud.api.bean.HikLockBeneficiaryShareInfo;

class BeneficiaryListCallback implements rx.functions.Action1<HikLockBeneficiaryShareInfo> {

    final ShareHomepagePresenter presenter;

    BeneficiaryListCallback(ShareHomepagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(HikLockBeneficiaryShareInfo shareInfo) {
        presenter.getView().showBeneficiaries(shareInfo.getBeneficiaryList());
    }
}
