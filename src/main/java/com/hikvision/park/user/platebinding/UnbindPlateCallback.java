package com.hikvision.park.user.platebinding;

class UnbindPlateCallback implements rx.functions.Action1 {


    final PlateBindingPresenter presenter;


    UnbindPlateCallback(PlateBindingPresenter plateBindingPresenter) {
        presenter = plateBindingPresenter;
    }

    /**
     * The unbind response carries no body, so it is cast to Void and ignored.
     */
    @Override
    public void call(Object o) {
        onUnbound((Void) o);
    }

    public void onUnbound(Void ignored) {
        presenter.getView().onDeleteSuccess();
    }
}
