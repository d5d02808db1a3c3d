package com.hikvision.park.bag;

import android.content.Context;

import com.hikvision.park.common.base.BasePresenter;

public class BagOrderCreatePresenter extends BasePresenter<BagOrderCreateContract.BagOrderCreateView> {

    public BagOrderCreatePresenter(Context context) {
        super(context);
    }

    /**
     * Fetches packages for the park and plate color. BagPackagesCallback shows either the picker
     * or the not-configured message.
     */
    public void requestPackages(Integer parkId, Integer plateColor) {
        getView().showLoading();
        addSubscription(apiClient.getBagPackages(parkId, plateColor)
                .subscribe(createSubscriber(new BagPackagesCallback(this)
                        , getView(), false)));
    }

}
