package com.hikvision.park.search;

import android.os.Bundle;

import com.hikvision.park.common.base.BaseActivity;
import com.hikvision.park.shaowu.R;

/**
 * Park search, opened with the "locate_city" and "business_type" (1 = bag) extras.
 */
public class SearchActivity extends BaseActivity {

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search);
        initToolbar(getString(R.string.search));
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }
}
