/*
 * Hosts the card-binding flow. It sets its layout and places the card check step in ui_container,
 * which that step later replaces with the bind step.
 */
package com.hikvision.park.user.vehicle.cardbinding;

import android.os.Bundle;

import com.hikvision.common.util.ActivityUtils;
import com.hikvision.park.common.base.BaseActivity;
import com.hikvision.park.shaowu.R;

public class BankCardBindingActivity extends BaseActivity {
    @Override
    protected void initViews() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The layout must be set before the fragment is added so that ui_container exists.
        this.setContentView(R.layout.activity_band_card_binding);
        // A recreated activity keeps the step the fragment manager restored.
        if (savedInstanceState == null) {
            BankCardCheckFragment fragment = new BankCardCheckFragment();
            ActivityUtils.addFragmentToActivity(this.getSupportFragmentManager(), fragment, R.id.ui_container);
        }
    }

    @Override
    protected void initListeners() {
    }
}
