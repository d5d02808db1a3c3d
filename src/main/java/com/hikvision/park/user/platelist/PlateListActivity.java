/*
 * Hosts PlateListFragment in its ui_container and forwards the intent's "bundle" extra as the
 * fragment's arguments, so a caller sets choose mode through that bundle.
 */
package com.hikvision.park.user.platelist;

import android.content.Intent;
import android.os.Bundle;

import com.hikvision.common.util.ActivityUtils;
import com.hikvision.park.common.base.BaseActivity;
import com.hikvision.park.shaowu.R;

/**
 * Description: PlateListActivity
 * 车牌列表Activity
 *
 */

public class PlateListActivity extends BaseActivity {

    private PlateListFragment plateListFragment;

    @Override
    protected void initViews() {
        // 获取Intent数据
        Intent intent = getIntent();
        // A missing extra gives null arguments, which the fragment treats as management mode.
        Bundle bundle = intent.getBundleExtra("bundle");
        // 启动Fragment
        plateListFragment = new PlateListFragment();
        plateListFragment.setArguments(bundle);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_plate_list);
        // Relies on initViews having created plateListFragment before this runs.
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), plateListFragment, R.id.ui_container);
    }
}
