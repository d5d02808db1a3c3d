/*
 * Click handler for the login button: passes the trimmed phone and the untrimmed password to the
 * presenter, which refuses either when empty.
 */
package com.hikvision.park.loginregister;

import android.view.View;

class LoginClickListener implements View.OnClickListener {

    final LoginRegisterFragment fragment;

    LoginClickListener(LoginRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.presenter.login(fragment.phone(), fragment.password());
    }
}
