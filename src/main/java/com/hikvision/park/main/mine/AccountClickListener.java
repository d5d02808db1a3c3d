/*
 * Hands the click to checkLoggedIn and ignores its result, so when signed in the click does
 * nothing.
 */
package com.hikvision.park.main.mine;

import android.view.View;

/**
 * Signed out, the account row is the sign-in entry.
 */
class AccountClickListener implements View.OnClickListener {

    final MineFragment fragment;

    AccountClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.checkLoggedIn();
    }
}
