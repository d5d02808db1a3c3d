/*
 * Click handler for the register button: gathers the trimmed phone and code and the raw password,
 * and passes them in phone, code, password order.
 */
package com.hikvision.park.loginregister;

import android.view.View;

class RegisterClickListener implements View.OnClickListener {

    final LoginRegisterFragment fragment;

    RegisterClickListener(LoginRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.presenter.register(fragment.phone(), fragment.verificationCode(), fragment.password());
    }
}
