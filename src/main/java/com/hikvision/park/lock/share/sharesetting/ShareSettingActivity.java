package com.hikvision.park.lock.share.sharesetting;

import android.os.Bundle;

import com.hikvision.park.common.base.BaseActivity;
import com.hikvision.park.shaowu.R;

/**
 * 车锁共享设置, opened from the owner's lock detail with the lock under "hik_lock".
 */
public class ShareSettingActivity extends BaseActivity {

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_share_setting);
        initToolbar(getString(R.string.lock_share_setting));
    }

    @Override
    protected void initListeners() {

    }

}
