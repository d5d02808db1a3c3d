/*
 * Hosts LockDetailFragment in R.id.ui_container and passes it the starting intent's "bundle" extra
 * as arguments. That bundle must carry a non-empty "hik_lock_code", or the fragment throws in
 * onCreate. ModifyLockFragment later replaces the fragment in the same container.
 */
package com.hikvision.park.lock.detail;

import android.os.Bundle;

import com.hikvision.common.util.ActivityUtils;
import com.hikvision.park.common.base.BaseActivity;
import com.hikvision.park.shaowu.R;

public class LockDetailActivity extends BaseActivity {

    private LockDetailFragment lockDetailFragment;

    @Override
    protected void initViews() {
        lockDetailFragment = new LockDetailFragment();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        lockDetailFragment.setArguments(bundle);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_lock_detail);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), lockDetailFragment, R.id.ui_container);
    }

    @Override
    protected void initListeners() {

    }

}
