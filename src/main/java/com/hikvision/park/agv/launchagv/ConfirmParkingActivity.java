/*
 * A screen that passes its parkId extra on to a ConfirmParkingFragment placed in ui_container.
 */
package com.hikvision.park.agv.launchagv;

import android.os.Bundle;

import com.hikvision.common.util.ActivityUtils;
import com.hikvision.park.common.base.BaseActivity;
import com.hikvision.park.shaowu.R;

/**
 * Hosts ConfirmParkingFragment for the park in the int extra "parkId".
 */
public class ConfirmParkingActivity extends BaseActivity {

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_confirm_parking);
        Bundle args = new Bundle();
        // A missing extra becomes -1 and is passed on unchanged, under the same key the fragment
        // reads.
        args.putInt("parkId", getIntent().getIntExtra("parkId", -1));
        ConfirmParkingFragment fragment = new ConfirmParkingFragment();
        fragment.setArguments(args);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.ui_container);
    }

    /**
     * Views and listeners live in the fragment, so these hooks are empty.
     */
    @Override
    protected void initViews() {
    }

    @Override
    protected void initListeners() {
    }
}
