/*
 * Sets up the payment screen in initData: the content layout, then the toolbar title, then the
 * list fragment. initViews and initListeners stay empty because the fragment builds and wires the
 * list itself.
 */
package com.hikvision.park.user.park.pay;

import android.os.Bundle;

import com.hikvision.common.util.ActivityUtils;
import com.hikvision.park.common.base.BaseActivity;
import com.hikvision.park.shaowu.R;

/**
 * The parking payment list, opened from the Home grid; hosts ParkingPayFragment in ui_container.
 */
public class ParkingPayActivity extends BaseActivity {

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_parking_pay);
        initToolbar(getString(R.string.pay_parking_fee));
        // The layout is set first so that ui_container exists when the fragment is added to it.
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), new ParkingPayFragment(),
                R.id.ui_container);
    }

    @Override
    protected void initListeners() {
    }
}
