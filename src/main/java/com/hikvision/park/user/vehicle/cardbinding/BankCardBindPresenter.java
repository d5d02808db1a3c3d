/*
 * Issues the two network calls of the binding step through the shared apiClient: a
 * verification-code request and the final bind request. Each one shows loading first, is
 * registered with addSubscription, and sends its success to an action class that reports back to
 * the view.
 */
package com.hikvision.park.user.vehicle.cardbinding;

import android.content.Context;

import com.hikvision.common.util.InspectionUtils;
import com.hikvision.park.common.base.BasePresenter;

public class BankCardBindPresenter extends BasePresenter<BankCardBindContract.BankCardBindView> {
    public BankCardBindPresenter(Context context) {
        super(context);
    }

    public void requestVerificationCode(String phone, String cardNum) {
        // An invalid phone only shows an error; no loading indicator or request starts.
        if (!InspectionUtils.isPhoneNum(phone)) {
            this.getView().showInputPhoneError();
        } else {
            this.getView().showLoading();
            this.addSubscription(this.apiClient.getBankCardVerificationCode(phone, cardNum).subscribe(this.createSubscriber(new CodeSentAction(this), this.getView(), false)));
        }

    }

    /**
     * Nothing is validated here. The caller passes every field, and the plate data comes from the
     * host activity's intent.
     */
    public void bindBankCard(String bankCardNum, String bankName, String bankType, String userName, String phone, String verificationCode, String plateNum, Integer plateColor) {
        this.getView().showLoading();
        this.addSubscription(this.apiClient.bindBankCard(bankCardNum, bankName, bankType, userName, phone, verificationCode, plateNum, plateColor).subscribe(this.createSubscriber(new BindSuccessAction(this), this.getView(), false)));
    }
}
