package com.hikvision.park.user.park.pay;

import android.os.Bundle;

import com.hikvision.park.common.base.BaseActivity;
import com.hikvision.park.shaowu.R;

/**
 * The parking payment list, opened from the Home grid.
 */
public class ParkingPayActivity extends BaseActivity {

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_parking_pay);
        initToolbar(getString(R.string.pay_parking_fee));
    }

    @Override
    protected void initListeners() {
    }
}
