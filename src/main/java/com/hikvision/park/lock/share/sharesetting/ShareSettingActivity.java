/*
 * Hosts ShareSettingFragment: initViews creates the fragment with the caller's arguments, and
 * initData sets the layout and adds the fragment to ui_container.
 */
package com.hikvision.park.lock.share.sharesetting;

import android.os.Bundle;

import com.hikvision.common.util.ActivityUtils;
import com.hikvision.park.common.base.BaseActivity;
import com.hikvision.park.shaowu.R;

/**
 * 车锁共享设置, opened from the owner's lock detail with the lock under "hik_lock".
 */
public class ShareSettingActivity extends BaseActivity {

    private ShareSettingFragment shareSettingFragment;

    @Override
    protected void initViews() {
        shareSettingFragment = new ShareSettingFragment();
        // The caller's "bundle" extra is passed on unchanged.
        shareSettingFragment.setArguments(getIntent().getBundleExtra("bundle"));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The layout is set first because ui_container lives in it; the fragment added here is the
        // one initViews created.
        setContentView(R.layout.activity_share_setting);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), shareSettingFragment, R.id.ui_container);
    }

    @Override
    protected void initListeners() {

    }

}
