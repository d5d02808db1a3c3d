/*
 * Only sets the layout and hands its intent extras to a new SearchFragment. All search logic lives
 * in the fragment and its presenter.
 */
package com.hikvision.park.search;

import android.os.Bundle;

import com.hikvision.common.util.ActivityUtils;
import com.hikvision.park.common.base.BaseActivity;
import com.hikvision.park.shaowu.R;

/**
 * Park search, opened with the "locate_city" and "business_type" (1 = bag) extras. Hosts
 * SearchFragment with the extras as its arguments.
 */
public class SearchActivity extends BaseActivity {

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search);
        SearchFragment searchFragment = new SearchFragment();
        // The intent extras become the fragment's arguments, where SearchClickListener reads
        // locate_city and business_type on every search.
        searchFragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), searchFragment, R.id.ui_container);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }
}
