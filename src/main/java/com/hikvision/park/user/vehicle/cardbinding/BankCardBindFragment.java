/*
 * Runs the second step of card binding. It shows the card found in the first step, collects the
 * reserved phone and verification code, and drives the two presenter calls. Click listeners in
 * separate classes read the package-private fields and call the presenter, whose results come back
 * through the view methods here. After a code is sent, a 60-second timer locks the code button;
 * refreshCodeButton leaves the button alone while that timer ticks, and onDetach cancels it. The
 * screen needs a plate number in the host activity's intent and a card in the fragment arguments.
 */
package com.hikvision.park.user.vehicle.cardbinding;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.cloud.api.bean.BankCard;
import com.hikvision.common.util.BankCardUtils;
import com.hikvision.common.util.InspectionUtils;
import com.hikvision.common.util.ToastUtils;
import com.hikvision.common.widget.ClearEditText;
import com.hikvision.park.common.base.BaseMvpFragment;
import com.hikvision.park.common.dialog.PromptDialog;
import com.hikvision.park.shaowu.R;

public class BankCardBindFragment extends BaseMvpFragment<BankCardBindContract.BankCardBindView, BankCardBindPresenter>
        implements BankCardBindContract.BankCardBindView {
    String plateNo;

    int plateColor;

    /**
     * ConfirmClickListener reads phone and verificationCode, and SendCodeClickListener reads
     * phone, so both must hold the latest input when those buttons are pressed.
     */
    String phone;

    BankCard bankCard;

    private TextView codeButton;

    String verificationCode;

    private Button confirmButton;

    /**
     * Null until the first code is sent; each successful send replaces it with a fresh 60-second
     * timer.
     */
    private CodeCountDownTimer countDownTimer;

    @Override
    public BankCardBindPresenter createPresenter() {
        return this.createBindPresenter();
    }

    public BankCardBindPresenter createBindPresenter() {
        return new BankCardBindPresenter(getActivity());
    }

    /**
     * Fails fast so that onCreateView can use bankCard without checks: an empty plate number or a
     * missing card_info argument throws. The plate color falls back to 0 when the intent lacks it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = this.getActivity().getIntent();
        this.plateNo = intent.getStringExtra("plate_no");
        this.plateColor = intent.getIntExtra("plate_color", 0);
        if (TextUtils.isEmpty(this.plateNo)) {
            throw new RuntimeException("Plate number is empty");
        } else {
            Bundle arguments = this.getArguments();
            if (arguments != null) {
                this.bankCard = (BankCard)arguments.getSerializable("card_info");
            }

            if (this.bankCard == null) {
                throw new RuntimeException("Bank card info is null");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bank_card_bind, container, false);
        ((TextView)view.findViewById(R.id.card_bank_name_tv)).setText(this.bankCard.getCardBank());
        ((TextView)view.findViewById(R.id.card_type_tv)).setText(this.bankCard.getCardType());
        ((TextView)view.findViewById(R.id.card_number_tv)).setText(BankCardUtils.getSpacingModeCardNum(this.bankCard.getCardNum()));
        ((TextView)view.findViewById(R.id.card_user_name_tv)).setText(this.bankCard.getUserName());
        view.findViewById(R.id.unbind_img_btn).setVisibility(View.GONE);
        ((ClearEditText)view.findViewById(R.id.input_bank_reserved_phone_et)).addTextChangedListener(new PhoneTextWatcher(this));
        ((ClearEditText)view.findViewById(R.id.input_verification_code_et)).addTextChangedListener(new CodeTextWatcher(this));
        this.codeButton = (TextView)view.findViewById(R.id.verification_code_tv_btn);
        this.codeButton.setOnClickListener(new SendCodeClickListener(this));
        this.confirmButton = (Button)view.findViewById(R.id.confirm_btn);
        this.confirmButton.setOnClickListener(new ConfirmClickListener(this));
        return view;
    }

    /**
     * Resets the code button only when no countdown is running, and enables it only for a phone
     * that passes the format check; during a countdown the label belongs to the timer. Between
     * start and the first tick, isTicking is still false.
     */
    final void refreshCodeButton() {
        if (this.countDownTimer == null || !this.countDownTimer.isTicking()) {
            this.setCodeButton(InspectionUtils.isPhoneNum(this.phone), this.getString(R.string.get_verification_code));
        }

    }

    private void setCodeButton(boolean enabled, String text) {
        this.codeButton.setEnabled(enabled);
        this.codeButton.setText(text);
        // The enabled state and the color always change together: accent when enabled, gray when
        // disabled.
        this.codeButton.setTextColor(this.getResources().getColor(enabled? R.color.colorAccent: R.color.gray_dis));
    }

    /**
     * Checks only that both inputs are non-empty, not the phone format or the code length; for
     * example, phone "138" with code "1" enables the button.
     */
    final void refreshConfirmButton() {
        if (!TextUtils.isEmpty(this.phone) && !TextUtils.isEmpty(this.verificationCode)) {
            this.confirmButton.setEnabled(true);
        } else {
            this.confirmButton.setEnabled(false);
        }

    }

    @Override
    public void onResume() {
        this.setToolbarTitle(this.getString(R.string.bind_bank_card));
        super.onResume();
    }

    @Override
    public void onDetach() {
        // Cancelling stops later onTick and onFinish calls, which would otherwise call getString
        // and touch the button after the fragment has left its activity.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        super.onDetach();
    }

    @Override
    public void showInputPhoneError() {
        ToastUtils.showShortToast(this.getActivity(), R.string.input_correct_phone_num, false);
    }

    @Override
    public void startCountDown() {
        // The label is set at once with 60 because the timer's first onTick arrives through the
        // main-thread handler only after start returns; the timer runs 60000 ms and ticks every
        // 1000 ms.
        this.setCodeButton(false, this.getString(R.string.retry_in_some_time, 60));
        this.countDownTimer = new CodeCountDownTimer(60000L, 1000L);
        this.countDownTimer.start();
    }

    @Override
    public void showSendSuccess() {
        ToastUtils.showShortToast(this.getActivity(), R.string.verification_code_send_success, true);
    }

    @Override
    public void showBindSuccess() {
        // However the dialog is dismissed, FinishOnDismissListener finishes the host activity,
        // which ends the flow.
        PromptDialog dialog = new PromptDialog(this.activity);
        dialog.setPromptText(R.string.congratulation_for_bank_card_bind_success);
        dialog.setOnDismissListener(new FinishOnDismissListener(this));
        dialog.show();
    }

    @Override
    public void showLoading() {
        this.showProgress("", true);
    }

    @Override
    public void hideLoading() {
        this.hideProgress();
    }

    @Override
    public void showNetworkError() {
        ToastUtils.showShortToast(this.getActivity(), R.string.network_not_connected, false);
    }

    @Override
    public void showServerError() {
        ToastUtils.showShortToast(this.getActivity(), R.string.server_or_network_error, false);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShortToast(this.getActivity(), message, false);
    }

    // Counts down until the verification code may be requested again
    class CodeCountDownTimer extends CountDownTimer {
        /**
         * False from construction until the first onTick and false again after onFinish;
         * refreshCodeButton reads it so it does not overwrite the countdown label.
         */
        private boolean ticking = false;

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            this.ticking = false;
            // When time runs out the button is enabled whether or not the current phone is valid.
            BankCardBindFragment.this.setCodeButton(true, BankCardBindFragment.this.getString(R.string.get_verification_code));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left by integer division, so 45300 ms becomes 45; only the text
            // changes, and the button stays disabled from startCountDown.
            BankCardBindFragment.this.codeButton.setText(String.format(BankCardBindFragment.this.getString(R.string.retry_in_some_time), millisUntilFinished / 1000L));
            this.ticking = true;
        }

        public boolean isTicking() {
            return this.ticking;
        }
    }
}
