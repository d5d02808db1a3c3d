/*
 * Builds the recharge form in onCreateView and implements the view side for RechargePresenter. The
 * presenter loads the balance as soon as this view is attached. The button listener reads amountEt
 * and calls the presenter, and results come back through showBalance or as toasts. Unlike the scan
 * screen, errors and messages here only toast and leave the screen open for another try.
 */
package com.hikvision.park.recharge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.hikvision.common.util.AmountUtils;
import com.hikvision.common.util.ToastUtils;
import com.hikvision.park.common.base.BaseMvpFragment;
import com.hikvision.park.shaowu.R;

/**
 * The account balance, an amount in whole yuan and the recharge button.
 */
public class RechargeFragment extends BaseMvpFragment<RechargeContract.RechargeView, RechargePresenter>
        implements RechargeContract.RechargeView {

    private TextView balanceTv;
    /**
     * Package-private so RechargeClickListener can read the typed amount.
     */
    EditText amountEt;

    @Override
    public RechargePresenter createPresenter() {
        // The presenter gets the host activity as its context.
        return new RechargePresenter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recharge, container, false);
        balanceTv = (TextView) view.findViewById(R.id.balance_tv);
        amountEt = (EditText) view.findViewById(R.id.recharge_amount_et);
        // The listener holds this fragment and reaches amountEt and the presenter through it at
        // click time, not when it is built.
        view.findViewById(R.id.recharge_btn).setOnClickListener(new RechargeClickListener(this));
        return view;
    }

    @Override
    public void showBalance(Integer balance) {
        // fen2yuan turns the fen value into yuan text for balance_format. The same method runs for
        // the first load and again after each effective recharge.
        balanceTv.setText(getString(R.string.balance_format, AmountUtils.fen2yuan(balance)));
    }

    @Override
    public void showLoading() {
        showProgress("", true);
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void showNetworkError() {
        // A toast only, so the typed amount stays in the field.
        ToastUtils.showShortToast(getActivity(), R.string.network_not_connected, false);
    }

    @Override
    public void showServerError() {
        ToastUtils.showShortToast(getActivity(), R.string.server_or_network_error, false);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShortToast(getActivity(), msg, false);
    }
}
