/*
 * Public entry to the payment flow. Callers build a PaymentDialog through PaymentBuilder, show it,
 * and learn the outcome through PaymentListener, whose three methods are the only ways a payment
 * ends.
 */
package com.hikvision.park.common.third.payment;

import android.app.Activity;
import android.support.v4.app.DialogFragment;

import com.cloud.api.ApiClient;

/**
 * Payment of an order through the payment dialog.
 */
public class PaymentContract {

    /**
     * Outcome of one payment.
     */
    public interface PaymentListener {
        /** Paid and confirmed to the server. */
        void onPaymentSuccess(String orderNo);

        /** Not paid: the order could not be created or the payment failed. */
        void onPaymentFailed(int errorCode, String reason);

        /** Paid, but the server could not be told; the result is still to be confirmed. */
        void onPaymentPending();
    }

    /**
     * Builds the payment dialog; the caller shows it.
     */
    public static class PaymentBuilder {

        private final Activity activity;
        private PaymentInfo paymentInfo;
        private PaymentListener listener;

        public PaymentBuilder(Activity activity) {
            this.activity = activity;
        }

        /**
         * Returns the builder so the setters can be chained before build.
         */
        public PaymentBuilder setPaymentInfo(PaymentInfo paymentInfo) {
            this.paymentInfo = paymentInfo;
            return this;
        }

        public PaymentBuilder setListener(PaymentListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Copies the fields as they stand at this moment into the dialog, so setPaymentInfo and
         * setListener must be called first. The ApiClient is obtained with the builder's activity.
         */
        public DialogFragment build() {
            PaymentDialog dialog = new PaymentDialog();
            dialog.apiClient = ApiClient.getInstance(activity);
            dialog.paymentInfo = paymentInfo;
            dialog.listener = listener;
            return dialog;
        }
    }
}
