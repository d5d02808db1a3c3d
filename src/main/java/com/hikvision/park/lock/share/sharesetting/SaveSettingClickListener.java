/*
 * Save button of the share settings page: reads the three fields at click time and sends them with
 * the lock code to ShareSettingPresenter.
 */
package com.hikvision.park.lock.share.sharesetting;

import android.text.TextUtils;
import android.view.View;

/**
 * Saves the settings as the fields show them; an empty limit is sent as none.
 */
class SaveSettingClickListener implements View.OnClickListener {

    final ShareSettingFragment fragment;

    SaveSettingClickListener(ShareSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String limit = fragment.shareLimitEt.getText().toString().trim();
        // For example, limit "5" with the box checked sends 5 and 1, while an empty limit with the
        // box unchecked sends null and 2.
        fragment.presenter.saveConfiguration(fragment.hikLock.getLockCode(),
                TextUtils.isEmpty(limit) ? null : Integer.valueOf(limit),
                fragment.shareStateCb.isChecked() ? 1 : 2,
                fragment.endValidDateEt.getText().toString().trim());
    }
}
