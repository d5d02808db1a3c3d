/*
 * initData sets the layout and titles the toolbar. It then gives a new ParkRecordDetailFragment
 * the intent's bundle as arguments and adds it to ui_container.
 */
package com.hikvision.park.park;

import android.os.Bundle;

import com.hikvision.common.util.ActivityUtils;
import com.hikvision.park.common.base.BaseActivity;
import com.hikvision.park.shaowu.R;

/**
 * The detail of one parking record. The record list and the Home grid name it in the bundle
 * park_record_detail_bundle by unique_id and park_id, which becomes the fragment's arguments.
 */
public class ParkRecordDetailActivity extends BaseActivity {

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_park_record_detail);
        initToolbar(getString(R.string.park_record_detail));
        ParkRecordDetailFragment fragment = new ParkRecordDetailFragment();
        // The fragment's createPresenter reads both keys from these arguments, so every caller
        // must put this bundle in the intent.
        fragment.setArguments(getIntent().getBundleExtra("park_record_detail_bundle"));
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.ui_container);
    }

    @Override
    protected void initListeners() {
    }
}
