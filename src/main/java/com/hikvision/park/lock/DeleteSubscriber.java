package com.hikvision.park.lock;

class DeleteSubscriber implements rx.functions.Action1 {
    final LockPresenter presenter;

    DeleteSubscriber(LockPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        onDeleted((Void) o);
    }

    public void onDeleted(Void aVoid) {
        ((LockContract.LockView) presenter.getView()).onDeleteSuccess();
        // Reloads with the last enterType so the deleted lock drops out of the list.
        presenter.loadLocks(presenter.enterType);
    }
}
