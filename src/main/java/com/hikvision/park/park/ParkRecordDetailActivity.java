package com.hikvision.park.park;

import android.os.Bundle;

import com.hikvision.park.common.base.BaseActivity;
import com.hikvision.park.shaowu.R;

/**
 * The detail of one parking record. The record list and the Home grid name it in the bundle
 * park_record_detail_bundle by unique_id and park_id.
 */
public class ParkRecordDetailActivity extends BaseActivity {

    String uniqueId;
    int parkId;

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_park_record_detail);
        initToolbar(getString(R.string.park_record_detail));
        Bundle bundle = getIntent().getBundleExtra("park_record_detail_bundle");
        uniqueId = bundle.getString("unique_id");
        parkId = bundle.getInt("park_id");
    }

    @Override
    protected void initListeners() {
    }
}
