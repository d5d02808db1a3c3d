/*
 * Declares the view callback through which a successful card lookup hands the returned card on to
 * the bind step.
 */
package com.hikvision.park.user.vehicle.cardbinding;

import com.cloud.api.bean.BankCard;
import com.hikvision.park.common.base.BaseView;

public class BankCardCheckContract {
    interface BankCardCheckView extends BaseView {
        void navigateToBind(BankCard card);
    }
}
