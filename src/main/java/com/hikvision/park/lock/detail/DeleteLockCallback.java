/*
 * Success step of a deletion from the lock detail page; unlike the list page's version, it reloads
 * nothing.
 */
package com.hikvision.park.lock.detail;

/**
 * The delete reply has no body; the view toasts and leaves the page.
 */
class DeleteLockCallback implements rx.functions.Action1<Void> {

    final LockDetailPresenter presenter;

    DeleteLockCallback(LockDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Void aVoid) {
        presenter.getView().onDeleteSuccess();
    }
}
