/*
 * Success callback of the balance request. It passes only the user's balance, in fen, to the view
 * and ignores the other UserInfo fields.
 */
package com.hikvision.park.recharge;

import com.cloud.api.bean.UserInfo;

class AmountInfoCallback implements rx.functions.Action1<UserInfo> {

    final RechargePresenter presenter;

    AmountInfoCallback(RechargePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(UserInfo userInfo) {
        presenter.getView().showBalance(userInfo.getBalance());
    }
}
