/*
 * Sets its layout and toolbar title in initData and adds a new RechargeFragment to ui_container.
 * The fragment owns the presenter and all screen logic; the activity has no views or listeners of
 * its own.
 */
package com.hikvision.park.recharge;

import android.os.Bundle;

import com.hikvision.common.util.ActivityUtils;
import com.hikvision.park.common.base.BaseActivity;
import com.hikvision.park.shaowu.R;

/**
 * The account balance and its recharge, opened from the Home grid; hosts RechargeFragment in
 * ui_container.
 */
public class RechargeActivity extends BaseActivity {

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_recharge);
        initToolbar(getString(R.string.account_balance));
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), new RechargeFragment(),
                R.id.ui_container);
    }

    @Override
    protected void initListeners() {
    }
}
