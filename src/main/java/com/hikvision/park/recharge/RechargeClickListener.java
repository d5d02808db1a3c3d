/*
 * Reads the amount field of the recharge fragment and starts a recharge through the fragment's
 * presenter.
 */
package com.hikvision.park.recharge;

import android.text.TextUtils;
import android.view.View;

import com.hikvision.common.util.ToastUtils;
import com.hikvision.park.shaowu.R;

/**
 * Recharges the typed amount (whole yuan); an empty or zero amount only shows a toast.
 */
class RechargeClickListener implements View.OnClickListener {

    final RechargeFragment fragment;

    RechargeClickListener(RechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String amount = fragment.amountEt.getText().toString();
        // isEmpty is checked first, so parseInt never sees an empty string. Both "0" and "00"
        // parse to 0 and get the toast.
        if (TextUtils.isEmpty(amount) || Integer.parseInt(amount) == 0) {
            ToastUtils.showShortToast(fragment.getActivity(), R.string.input_recharge_amount, false);
        } else {
            // Yuan to fen for the presenter: "50" becomes 5000.
            fragment.presenter.recharge(Integer.parseInt(amount) * 100);
        }
    }
}
