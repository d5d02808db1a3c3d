/*
 * Hosts the vehicle detail screen: it reads the plate id from the launching intent and hands it to
 * a detail fragment placed in the layout's container.
 */
package com.hikvision.park.user.vehicle.detail;

import android.os.Bundle;

import com.hikvision.common.util.ActivityUtils;
import com.hikvision.park.common.base.BaseActivity;
import com.hikvision.park.shaowu.R;

/**
 * 描述：车辆详细信息
 *
 */
public class VehicleDetailActivity extends BaseActivity {
    @Override
    protected void initViews() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The layout is set first because the fragment is added into its R.id.ui_container.
        setContentView(R.layout.activity_vehicle_detail);

        // 设置Fragment
        int plateId = getIntent().getIntExtra("plate_id", 0);
        // The fragment reads the id under the same "plate_id" key in its onCreate; a missing extra
        // is passed on as 0.
        Bundle bundle = new Bundle();
        bundle.putInt("plate_id", plateId);
        VehicleDetailFragment fragment = new VehicleDetailFragment();
        fragment.setArguments(bundle);

        // 添加Fragment到Activity
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.ui_container);
    }

    @Override
    protected void initListeners() {

    }
}
