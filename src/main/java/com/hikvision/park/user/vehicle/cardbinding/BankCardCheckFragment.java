/*
 * Runs the first step of card binding. It collects the cardholder name and card number, requires
 * the service terms box to be checked, and asks the presenter to look the card up.
 * NextClickListener sends the stored number to the presenter; on success, navigateToBind builds
 * the bind step from the returned card and swaps it into ui_container. Tapping the terms text
 * opens a note screen.
 */
package com.hikvision.park.user.vehicle.cardbinding;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cloud.api.bean.BankCard;
import com.hikvision.common.util.ToastUtils;
import com.hikvision.common.widget.ClearEditText;
import com.hikvision.park.common.activity.NoteViewActivity;
import com.hikvision.park.common.base.BaseMvpFragment;
import com.hikvision.park.shaowu.R;

public class BankCardCheckFragment extends BaseMvpFragment<BankCardCheckContract.BankCardCheckView, BankCardCheckPresenter>
        implements BankCardCheckContract.BankCardCheckView {
    /**
     * Package-private because listener classes read these values; NextClickListener sends
     * cardNumber to the presenter.
     */
    String cardNumber;

    String userName;

    private Button nextButton;

    private CheckBox serviceTermCheckBox;

    private ClearEditText nameEdit;

    private ClearEditText cardNumberEdit;

    @Override
    public BankCardCheckPresenter createPresenter() {
        return this.createCheckPresenter();
    }

    public BankCardCheckPresenter createCheckPresenter() {
        return new BankCardCheckPresenter(this.getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bank_card_check, container, false);
        this.nameEdit = (ClearEditText)view.findViewById(R.id.input_real_name_et);
        this.nameEdit.addTextChangedListener(new NameTextWatcher(this));
        this.cardNumberEdit = (ClearEditText)view.findViewById(R.id.input_bank_card_number_et);
        this.cardNumberEdit.addTextChangedListener(new CardNumberTextWatcher(this));
        this.serviceTermCheckBox = (CheckBox)view.findViewById(R.id.service_term_chk);
        this.serviceTermCheckBox.setOnCheckedChangeListener(new ServiceTermCheckedListener(this));
        ((TextView)view.findViewById(R.id.withholding_service_term_tv)).setOnClickListener(new ServiceTermClickListener(this));
        this.nextButton = (Button)view.findViewById(R.id.next_btn);
        this.nextButton.setOnClickListener(new NextClickListener(this));
        return view;
    }

    /**
     * All three conditions are needed: a non-empty name, a non-empty number and a checked terms
     * box. Unchecking the box disables Next again.
     */
    final void refreshNextButton() {
        if (!TextUtils.isEmpty(this.userName) && !TextUtils.isEmpty(this.cardNumber) && this.serviceTermCheckBox.isChecked()) {
            this.nextButton.setEnabled(true);
        } else {
            this.nextButton.setEnabled(false);
        }

    }

    final void openServiceTerm() {
        Intent intent = new Intent(this.getActivity(), NoteViewActivity.class);
        intent.putExtra("note_type", 6);
        this.startActivity(intent);
    }

    @Override
    public void onResume() {
        this.setToolbarTitle(this.getString(R.string.bind_bank_card));
        super.onResume();
    }

    @Override
    public void navigateToBind(BankCard card) {
        BankCardBindFragment fragment = new BankCardBindFragment();
        Bundle bundle = new Bundle();
        // The typed name and number overwrite those fields of the queried card, so the bind step
        // shows and submits what was entered here rather than whatever the response held.
        card.setUserName(this.userName);
        card.setCardNum(this.cardNumber);
        // The bind fragment throws in onCreate if this card_info argument is missing.
        bundle.putSerializable("card_info", card);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = this.getActivity().getSupportFragmentManager().beginTransaction();
        // replace removes this step, and no back-stack entry is added.
        transaction.replace(R.id.ui_container, fragment);
        transaction.commit();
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
}
