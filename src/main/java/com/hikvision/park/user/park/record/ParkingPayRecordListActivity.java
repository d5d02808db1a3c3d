/*
 * Hosts the parking payment record list: initData sets the layout and adds a new
 * ParkingPayRecordListFragment into ui_container, and it has no views or listeners of its own.
 */
package com.hikvision.park.user.park.record;

import android.os.Bundle;

import com.hikvision.common.util.ActivityUtils;
import com.hikvision.park.common.base.BaseActivity;
import com.hikvision.park.shaowu.R;

public class ParkingPayRecordListActivity extends BaseActivity {

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_parking_pay_record_list);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                new ParkingPayRecordListFragment(), R.id.ui_container);
    }

    @Override
    protected void initListeners() {

    }

}
