/*
 * In initData, sets the layout, titles the toolbar and adds a new LoginRegisterFragment to
 * ui_container. The view and listener hooks stay empty because the fragment binds its own buttons.
 */
package com.hikvision.park.loginregister;

import android.os.Bundle;

import com.hikvision.common.util.ActivityUtils;
import com.hikvision.park.common.base.BaseActivity;
import com.hikvision.park.shaowu.R;

/**
 * Sign-in and registration screen.
 */
public class LoginRegisterActivity extends BaseActivity {

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login_register);
        initToolbar(getString(R.string.login_register));
        // A fresh fragment is created each time initData runs.
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), new LoginRegisterFragment(),
                R.id.ui_container);
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initListeners() {
    }
}
