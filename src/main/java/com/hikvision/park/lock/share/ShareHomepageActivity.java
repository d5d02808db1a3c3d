/*
 * Hosts ShareHomepageFragment: initViews creates the fragment with the caller's arguments, and
 * initData sets the layout and adds the fragment to ui_container.
 */
package com.hikvision.park.lock.share;

import android.os.Bundle;

import com.hikvision.common.util.ActivityUtils;
import com.hikvision.park.common.base.BaseActivity;
import com.hikvision.park.shaowu.R;

/**
 * 车锁共享首页, opened from the owner's lock detail with the lock under "hik_lock".
 */
public class ShareHomepageActivity extends BaseActivity {

    private ShareHomepageFragment shareHomepageFragment;

    @Override
    protected void initViews() {
        shareHomepageFragment = new ShareHomepageFragment();
        // The caller's "bundle" extra is passed on unchanged.
        shareHomepageFragment.setArguments(getIntent().getBundleExtra("bundle"));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_share_homepage);
        // The layout is set first because ui_container lives in it; the fragment added here is the
        // one initViews created.
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), shareHomepageFragment, R.id.ui_container);
    }

    @Override
    protected void initListeners() {

    }

}
