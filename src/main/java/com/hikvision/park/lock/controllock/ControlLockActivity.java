/*
 * Shows a ControlLockFragment in R.id.ui_container and passes it the starting intent's "bundle"
 * extra as its arguments. initData attaches the fragment that initViews builds, so initViews must
 * have run first.
 */
package com.hikvision.park.lock.controllock;

import android.os.Bundle;

import com.hikvision.common.util.ActivityUtils;
import com.hikvision.park.common.base.BaseActivity;
import com.hikvision.park.shaowu.R;

/**
 * <p/>
 * <pre>
 *      Summary: 控制蓝牙桩锁 页面
 * </pre>
 */
public class ControlLockActivity extends BaseActivity {

    private ControlLockFragment lockFragment;

    @Override
    protected void initViews() {
        lockFragment = new ControlLockFragment();
        // This bundle must hold a "hik_lock" entry, because ControlLockFragment.onCreate throws a
        // RuntimeException when the bundle or the lock is missing.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        lockFragment.setArguments(bundle);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_unlock_or_lock);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), lockFragment, R.id.ui_container);
    }

    @Override
    protected void initListeners() {

    }

}
