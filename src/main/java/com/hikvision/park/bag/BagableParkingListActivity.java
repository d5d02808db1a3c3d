/*
 * Hosts a new BagableParkingListFragment in ui_container, with no arguments. The activity's view
 * and listener hooks are left empty.
 */
package com.hikvision.park.bag;

import android.os.Bundle;

import com.hikvision.common.util.ActivityUtils;
import com.hikvision.park.common.base.BaseActivity;
import com.hikvision.park.shaowu.R;

public class BagableParkingListActivity extends BaseActivity {

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bagable_parking_list);

        ActivityUtils.addFragmentToActivity(getSupportFragmentManager()
                , new BagableParkingListFragment(), R.id.ui_container);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }
}
