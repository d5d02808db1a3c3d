/*
 * Click handler for the get-code button: passes the fragment's trimmed phone to the presenter,
 * which refuses an empty one.
 */
package com.hikvision.park.loginregister;

import android.view.View;

class GetCodeClickListener implements View.OnClickListener {

    final LoginRegisterFragment fragment;

    GetCodeClickListener(LoginRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.presenter.getVerificationCode(fragment.phone());
    }
}
