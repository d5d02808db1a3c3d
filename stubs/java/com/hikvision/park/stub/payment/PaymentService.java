// Stand-in for the payment provider (the billing service that takes the money for an order). It
// answers unpaid -- a failure with a reason -- unless a test's own call, PaymentService.setPaid(true),
// has set it to pay; the app never sets it.
package com.hikvision.park.stub.payment;

/**
 * Pays orders on behalf of the payment provider, answering at once on the calling thread.
 */
public class PaymentService {

    /** Error code of the unpaid answer. */
    public static final int ERROR_UNPAID = 1;

    private static boolean paid;

    /** For tests only: true makes every later payment succeed, false makes it fail again. */
    public static void setPaid(boolean paid) {
        PaymentService.paid = paid;
    }

    /**
     * Pays amount (fen) for orderNo; unpaid, the callback gets ERROR_UNPAID and a reason.
     */
    public static void pay(String orderNo, int amount, PayCallback callback) {
        if (paid) {
            callback.onPaid();
        } else {
            callback.onFailed(ERROR_UNPAID, "Payment not completed, the order is unpaid");
        }
    }

    /** Result of one payment. */
    public interface PayCallback {
        void onPaid();

        void onFailed(int errorCode, String reason);
    }
}
