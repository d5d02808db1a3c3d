/*
 * Add button of the share page: reads the lock and the typed phone number from
 * ShareHomepageFragment at click time.
 */
package com.hikvision.park.lock.share;

import android.view.View;

/**
 * Adds the phone number typed in the field as a beneficiary.
 */
class AddBeneficiaryClickListener implements View.OnClickListener {

    final ShareHomepageFragment fragment;

    AddBeneficiaryClickListener(ShareHomepageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The phone number is trimmed, so leading and trailing spaces are not sent.
        fragment.presenter.addBeneficiary(fragment.hikLock.getLockCode(),
                fragment.phoneEt.getText().toString().trim());
    }
}
