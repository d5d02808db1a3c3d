/*
 * initData sets the layout and titles the toolbar with vehicle_regist. The fragment finishes this
 * activity after a successful registration.
 */
package com.hikvision.park.parkingregist.input;

import android.os.Bundle;

import com.hikvision.common.util.ActivityUtils;
import com.hikvision.park.common.base.BaseActivity;
import com.hikvision.park.shaowu.R;

/**
 * Registers the vehicle at a berth, opened from the Home grid; hosts ParkingRegistFragment in
 * ui_container.
 */
public class ParkingRegistActivity extends BaseActivity {

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_parking_regist);
        initToolbar(getString(R.string.vehicle_regist));
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), new ParkingRegistFragment(),
                R.id.ui_container);
    }

    @Override
    protected void initListeners() {
    }
}
