package com.hikvision.park.lock.share;

import android.os.Bundle;

import com.hikvision.park.common.base.BaseActivity;
import com.hikvision.park.shaowu.R;

/**
 * 车锁共享首页, opened from the owner's lock detail with the lock under "hik_lock".
 */
public class ShareHomepageActivity extends BaseActivity {

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_share_homepage);
        initToolbar(getString(R.string.lock_share));
    }

    @Override
    protected void initListeners() {

    }

}
