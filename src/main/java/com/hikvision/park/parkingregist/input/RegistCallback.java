/*
 * Success callback of the registration request. It never reads the returned ParkInResult; any
 * answer only triggers the view's success display.
 */
package com.hikvision.park.parkingregist.input;

import com.cloud.api.bean.ParkInResult;

class RegistCallback implements rx.functions.Action1<ParkInResult> {

    final ParkingRegistPresenter presenter;

    RegistCallback(ParkingRegistPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(ParkInResult result) {
        presenter.getView().showRegistSuccess();
    }
}
