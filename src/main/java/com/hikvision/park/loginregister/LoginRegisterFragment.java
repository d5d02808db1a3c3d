/*
 * MVP view of sign-in. It inflates the form and binds each button to a small listener class; that
 * class reads the fields through phone(), password() and verificationCode() and calls the
 * presenter. The presenter's callbacks become toasts, a progress dialog, or finishing the host
 * activity. The presenter is built in createPresenter from the host activity.
 */
package com.hikvision.park.loginregister;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.hikvision.common.util.ToastUtils;
import com.hikvision.park.common.base.BaseMvpFragment;
import com.hikvision.park.shaowu.R;

/**
 * Sign-in: phone and password sign in; the same phone and password with an SMS code register.
 */
public class LoginRegisterFragment
        extends BaseMvpFragment<LoginRegisterContract.LoginRegisterView, LoginRegisterPresenter>
        implements LoginRegisterContract.LoginRegisterView {

    /**
     * The three fields are set in onCreateView; the getters below dereference them, so the getters
     * may only be called once the view exists.
     */
    private EditText phoneEt;
    private EditText passwordEt;
    private EditText codeEt;

    @Override
    public LoginRegisterPresenter createPresenter() {
        return new LoginRegisterPresenter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_register, container, false);
        phoneEt = (EditText) view.findViewById(R.id.phone_et);
        passwordEt = (EditText) view.findViewById(R.id.password_et);
        codeEt = (EditText) view.findViewById(R.id.verification_code_et);
        // Each listener keeps this fragment and reads the fields at click time, so it always sends
        // what is currently typed.
        view.findViewById(R.id.login_btn).setOnClickListener(new LoginClickListener(this));
        view.findViewById(R.id.get_code_btn).setOnClickListener(new GetCodeClickListener(this));
        view.findViewById(R.id.register_btn).setOnClickListener(new RegisterClickListener(this));
        return view;
    }

    String phone() {
        // Spaces around the phone are dropped, so a phone of only spaces becomes empty and the
        // presenter refuses it.
        return phoneEt.getText().toString().trim();
    }

    String password() {
        // The password is not trimmed: its spaces are sent as typed, and only a wholly empty field
        // is refused.
        return passwordEt.getText().toString();
    }

    String verificationCode() {
        // Trimmed like the phone, so a code of only spaces counts as empty.
        return codeEt.getText().toString().trim();
    }

    @Override
    public void onLoggedIn() {
        // Finishing the activity returns to whichever screen opened sign-in; the session has
        // already been written by LoginCallback.
        getActivity().finish();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShortToast(getActivity(), msg, false);
    }

    @Override
    public void showLoading() {
        // The message is empty and the second argument is false; the map and record screens pass
        // true.
        showProgress("", false);
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void showNetworkError() {
        ToastUtils.showShortToast(getActivity(), R.string.network_not_connected, false);
    }

    @Override
    public void showServerError() {
        ToastUtils.showShortToast(getActivity(), R.string.server_or_network_error, false);
    }
}
