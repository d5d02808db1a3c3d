/*
 * Builds a LockListFragment in initViews with enter_type 1 in its arguments, then in initData sets
 * the layout and adds that fragment to ui_container. initData uses the field set in initViews, so
 * initViews must already have run.
 */
package com.hikvision.park.lock.userlocklist;

import android.os.Bundle;

import com.hikvision.common.util.ActivityUtils;
import com.hikvision.park.common.base.BaseActivity;
import com.hikvision.park.lock.LockListFragment;
import com.hikvision.park.shaowu.R;

/**
 * Hosts a LockListFragment opened with enter_type 1: the user's own locks.
 */
public class UserLockListActivity extends BaseActivity {

    private LockListFragment lockListFragment;

    @Override
    protected void initViews() {
        lockListFragment = new LockListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("enter_type", 1);
        lockListFragment.setArguments(bundle);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_lock_list);
        // The same fragment instance built in initViews is added here.
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), lockListFragment, R.id.ui_container);
    }

    @Override
    protected void initListeners() {

    }

}
