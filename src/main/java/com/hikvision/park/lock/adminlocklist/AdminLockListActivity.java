/*
 * Hosts a LockListFragment in R.id.ui_container and gives it an enter_type argument of 2. initData
 * attaches the fragment that initViews creates, so it relies on initViews having run first.
 */
package com.hikvision.park.lock.adminlocklist;

import android.os.Bundle;

import com.hikvision.common.util.ActivityUtils;
import com.hikvision.park.common.base.BaseActivity;
import com.hikvision.park.lock.LockListFragment;
import com.hikvision.park.shaowu.R;

public class AdminLockListActivity extends BaseActivity {

    private LockListFragment lockListFragment;

    @Override
    protected void initViews() {
        lockListFragment = new LockListFragment();
        Bundle bundle = new Bundle();
        // The argument is set before the fragment is attached, so LockListFragment sees enter_type
        // 2 from its first lifecycle call.
        bundle.putInt("enter_type", 2);
        lockListFragment.setArguments(bundle);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_admin_lock_list);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), lockListFragment, R.id.ui_container);
    }

    @Override
    protected void initListeners() {

    }

}
