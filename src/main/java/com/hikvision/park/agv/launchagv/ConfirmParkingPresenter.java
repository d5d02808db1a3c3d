/*
 * Sends the parking confirmation for a park and routes the outcome back to the attached view.
 * Success goes to ConfirmSuccessAction, which shows the success dialog.
 */
package com.hikvision.park.agv.launchagv;

import android.content.Context;

import com.hikvision.park.common.base.BasePresenter;

import org.apache.log4j.Logger;

public class ConfirmParkingPresenter extends BasePresenter<ConfirmParkingContract.ConfirmParkingView> {
    private static final Logger logger = Logger.getLogger(ConfirmParkingPresenter.class);

    public void confirmParking(int parkId){
        getView().showLoading();
        // Loading is shown before the request starts, and the second request argument is fixed at
        // 1. createSubscriber gets the view as well as the success action, and addSubscription
        // records the subscription in the presenter.
        addSubscription(apiClient.confirmAgvParking(parkId, 1)
                .subscribe(createSubscriber(new ConfirmSuccessAction(this)
                        , getView(), false)));
    }

    public ConfirmParkingPresenter(Context context) {
        super(context);
    }

    @Override
    protected void attachView(ConfirmParkingContract.ConfirmParkingView view) {
        super.attachView(view);
    }

}
