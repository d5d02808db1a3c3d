/*
 * Receives the payment result for a bag order started in BagOrderCreateFragment. On success it
 * opens an order state check, whose dismissal finishes the activity through
 * PaymentDialogDismissListener. On failure or a pending result it shows a toast and leaves the
 * order screen open.
 */
package com.hikvision.park.bag;

import com.hikvision.common.util.ToastUtils;
import com.hikvision.park.common.dialog.OrderStateCheckDialog;
import com.hikvision.park.common.third.payment.PaymentContract;
import com.hikvision.park.shaowu.R;

class BagOrderPaymentCallback implements PaymentContract.PaymentListener {

    final BagOrderCreateFragment fragment;

    BagOrderPaymentCallback(BagOrderCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPaymentSuccess(String orderNo) {
        // A successful payment is followed by an order state check for orderNo. Dismissing that
        // dialog closes the whole activity.
        OrderStateCheckDialog orderStateCheckDialog = new OrderStateCheckDialog(fragment.getActivity()
                , orderNo, 2);
        orderStateCheckDialog.setDismissCallback(new PaymentDialogDismissListener(this));
        orderStateCheckDialog.show();
    }

    @Override
    public void onPaymentFailed(int errorCode, String reason) {
        // The reason text from the payment layer is shown as given.
        ToastUtils.showShortToast(fragment.activity, reason, false);
    }

    @Override
    public void onPaymentPending() {
        ToastUtils.showShortToast(fragment.activity, R.string.payment_result_to_be_confirmed, false);
    }
}
