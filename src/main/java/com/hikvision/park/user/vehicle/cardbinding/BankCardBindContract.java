/*
 * Declares the callbacks the bind presenter uses to report a phone error, a sent code, the
 * countdown start and a successful bind.
 */
package com.hikvision.park.user.vehicle.cardbinding;

import com.hikvision.park.common.base.BaseView;

public class BankCardBindContract {
    interface BankCardBindView extends BaseView {
        void showInputPhoneError();

        void startCountDown();

        void showSendSuccess();

        void showBindSuccess();
    }
}
