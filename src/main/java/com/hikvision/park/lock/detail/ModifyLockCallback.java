/*
 * Success step of saving a lock's alias and address: tells the view the change went through.
 */
package com.hikvision.park.lock.detail;

class ModifyLockCallback implements rx.functions.Action1<Void> {

    final ModifyLockPresenter presenter;

    ModifyLockCallback(ModifyLockPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Void aVoid) {
        presenter.getView().onModifySuccess();
    }
}
