package com.hikvision.park.user.platebinding;

class UnbindPlateCallback implements rx.functions.Action1<Void> {


    final PlateBindingPresenter presenter;


    UnbindPlateCallback(PlateBindingPresenter plateBindingPresenter) {
        presenter = plateBindingPresenter;
    }

    /**
     * The unbind response carries no body, so it is ignored.
     */
    @Override
    public void call(Void ignored) {
        onUnbound(ignored);
    }

    public void onUnbound(Void ignored) {
        presenter.getView().onDeleteSuccess();
    }
}
