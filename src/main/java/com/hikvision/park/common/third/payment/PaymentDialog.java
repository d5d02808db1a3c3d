/*
 * PaymentDialog holds the state the payment helpers share: apiClient, paymentInfo and listener.
 * Each step reads them from the dialog, and the steps run in order: pay, OrderCreateSubscriber,
 * ProviderPayCallback, then OrderEffectSubscriber. Every ending path dismisses the dialog and then
 * calls exactly one listener method.
 */
package com.hikvision.park.common.third.payment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cloud.api.ApiClient;
import com.cloud.api.exception.ApiException;
import com.hikvision.common.util.AmountUtils;
import com.hikvision.park.shaowu.R;

/**
 * Plain payment dialog: the amount and a pay button. Paying creates the bag order on the server,
 * has the payment provider pay it, then tells the server; the outcome goes to the listener after
 * the dialog closes.
 */
public class PaymentDialog extends DialogFragment {

    /**
     * Pay type sent to the server: the payment provider, the only one this dialog offers.
     */
    static final int PAY_TYPE = 1;

    /**
     * Set by PaymentBuilder.build; onCreateView and pay both read them, so they must be set before
     * the dialog is shown.
     */
    ApiClient apiClient;
    PaymentInfo paymentInfo;
    PaymentContract.PaymentListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_payment, container, false);
        TextView amountTv = (TextView) view.findViewById(R.id.payment_amount_tv);
        // The price is in fen, and AmountUtils.fen2yuan converts it to the yuan amount shown after
        // the currency sign.
        amountTv.setText(getString(R.string.rmb_sign) + AmountUtils.fen2yuan(paymentInfo.price));
        view.findViewById(R.id.payment_pay_btn).setOnClickListener(new PayButtonClickListener(this));
        return view;
    }

    /**
     * Creates the order; OrderCreateSubscriber goes on with the payment.
     */
    void pay() {
        // PAY_TYPE tells the server which payer the order uses, and the same value is sent again
        // when the paid order is confirmed.
        apiClient.createBagOrder(paymentInfo.parkId, paymentInfo.plateNo, paymentInfo.plateColor,
                paymentInfo.duration, PAY_TYPE).subscribe(new OrderCreateSubscriber(this));
    }

    /**
     * The server's own message for a refusal, a fixed text for any other error.
     */
    String errorReason(Throwable cause) {
        // Only an ApiException yields text from the server; network and all other failures share
        // one string resource.
        return cause instanceof ApiException ? ((ApiException) cause).getErrorMessage()
                : getString(R.string.server_or_network_error);
    }
}
