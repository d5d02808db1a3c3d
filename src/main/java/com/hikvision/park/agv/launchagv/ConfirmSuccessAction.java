package com.hikvision.park.agv.launchagv;

/**
 * Success callback for confirmParking. The (Void) result is not used.
 */
class ConfirmSuccessAction implements rx.functions.Action1<Void> {

    final ConfirmParkingPresenter presenter;

    ConfirmSuccessAction(ConfirmParkingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Void aVoid) {
        onConfirmSuccess(aVoid);
    }
    public void onConfirmSuccess(Void aVoid){
        presenter.getView().showSuccessDialog();
    }
}
