/*
 * Opens the admin lock list from the lock list page, using LockListFragment's hosting activity to
 * start AdminLockListActivity.
 */
package com.hikvision.park.lock;

import android.content.Intent;
import android.view.View;

import com.hikvision.park.lock.adminlocklist.AdminLockListActivity;

/**
 * Handles the admin button, which is shown only for enterType 1.
 */
class AdminLockListClickListener implements View.OnClickListener {
    final LockListFragment fragment;

    AdminLockListClickListener(LockListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // No extras are attached; the intent carries only the target class.
        Intent intent = new Intent(fragment.getActivity(), AdminLockListActivity.class);
        fragment.getActivity().startActivity(intent);
    }
}
