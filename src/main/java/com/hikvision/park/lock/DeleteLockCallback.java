/*
 * Success step of a lock deletion on the list page: it tells the view, then has the presenter
 * reload the list.
 */
package com.hikvision.park.lock;

class DeleteLockCallback implements rx.functions.Action1<Void> {
    final LockPresenter presenter;

    DeleteLockCallback(LockPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Void aVoid) {
        // call only forwards to onDeleted, which holds the work.
        onDeleted(aVoid);
    }

    public void onDeleted(Void aVoid) {
        presenter.getView().onDeleteSuccess();
        // Reloads with the last enterType so the deleted lock drops out of the list.
        presenter.loadLocks(presenter.enterType);
    }
}
