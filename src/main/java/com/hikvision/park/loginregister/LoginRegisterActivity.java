package com.hikvision.park.loginregister;

import android.os.Bundle;

import com.hikvision.park.common.base.BaseActivity;
import com.hikvision.park.shaowu.R;

/**
 * 登录注册页面
 */
public class LoginRegisterActivity extends BaseActivity {

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login_register);
        initToolbar(getString(R.string.login_register));
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initListeners() {
    }
}
