/*
 * Success step of saving the share settings; the view then shows a toast and goes back.
 */
package com.hikvision.park.lock.share.sharesetting;

class SaveConfigurationCallback implements rx.functions.Action1<Void> {

    final ShareSettingPresenter presenter;

    SaveConfigurationCallback(ShareSettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Void aVoid) {
        presenter.getView().onSaveSuccess();
    }
}
