/*
 * Remove button of one beneficiary row. Each row gets its own listener holding that row's
 * Beneficiary, and a click asks ShareHomepagePresenter to delete it.
 */
package com.hikvision.park.lock.share;

import android.view.View;

import com.cloud.api.bean.HikLockBeneficiaryShareInfo;

/**
 * Stops sharing the lock with the beneficiary of this row.
 */
class RemoveBeneficiaryClickListener implements View.OnClickListener {

    final ShareHomepageFragment fragment;
    final HikLockBeneficiaryShareInfo.Beneficiary beneficiary;

    RemoveBeneficiaryClickListener(ShareHomepageFragment fragment,
                                   HikLockBeneficiaryShareInfo.Beneficiary beneficiary) {
        this.fragment = fragment;
        this.beneficiary = beneficiary;
    }

    @Override
    public void onClick(View v) {
        // The lock code is read from the fragment at click time while the id comes from the
        // captured row; a reload rebuilds the rows and with them these listeners.
        fragment.presenter.deleteBeneficiary(fragment.hikLock.getLockCode(),
                beneficiary.getBeneficiaryId());
    }
}
