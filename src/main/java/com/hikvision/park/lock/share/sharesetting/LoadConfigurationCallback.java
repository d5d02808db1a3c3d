/*
 * Success step of loading the share settings: hands the server's configuration to the view, which
 * fills the checkbox and both fields.
 */
package com.hikvision.park.lock.share.sharesetting;

import com.cloud.api.bean.HikLockConfigureInfo;

class LoadConfigurationCallback implements rx.functions.Action1<HikLockConfigureInfo> {

    final ShareSettingPresenter presenter;

    LoadConfigurationCallback(ShareSettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(HikLockConfigureInfo configureInfo) {
        presenter.getView().showConfiguration(configureInfo);
    }
}
