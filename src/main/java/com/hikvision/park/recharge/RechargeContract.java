package com.hikvision.park.recharge;

import com.hikvision.park.common.base.BaseView;

/**
 * MVP interfaces of the account balance and its recharge.
 */
public class RechargeContract {

    /**
     * Implemented by RechargeFragment and called by RechargePresenter.
     */
    interface RechargeView extends BaseView {
        /** @param balance in fen */
        void showBalance(Integer balance);
    }
}
