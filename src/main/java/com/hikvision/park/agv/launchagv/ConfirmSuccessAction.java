package com.hikvision.park.agv.launchagv;

/**
 * Success callback for confirmParking. The result is only cast to Void; no data from it is used.
 */
class ConfirmSuccessAction implements rx.functions.Action1 {

    final ConfirmParkingPresenter presenter;

    ConfirmSuccessAction(ConfirmParkingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        onConfirmSuccess((Void) o);
    }
    public void onConfirmSuccess(Void aVoid){
        presenter.getView().showSuccessDialog();
    }
}
