/*
 * Handles taps and long presses on lock rows and picks its behavior from the fragment's entry
 * type. In type 1, a tap opens the control screen with the whole lock. In type 2, a tap opens the
 * detail screen with only the lock code, and a long press offers deletion.
 */
package com.hikvision.park.lock;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cloud.api.bean.HikLock;
import com.hikvision.park.common.dialog.ConfirmDialog;
import com.hikvision.park.lock.controllock.ControlLockActivity;
import com.hikvision.park.lock.detail.LockDetailActivity;
import com.hikvision.park.shaowu.R;

class LockItemListener implements com.zhy.adapter.recyclerview.MultiItemTypeAdapter.OnItemClickListener {
    final LockListFragment fragment;

    LockItemListener(LockListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // LockListFragment.bindLockItem stores the lock as the row view's tag.
        HikLock hikLock = (HikLock) view.getTag();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        if (fragment.enterType == 1) {
            intent.setClass(fragment.getActivity(), ControlLockActivity.class);
            bundle.putSerializable("hik_lock", hikLock);
        } else if (fragment.enterType == 2) {
            intent.setClass(fragment.getActivity(), LockDetailActivity.class);
            bundle.putString("hik_lock_code", hikLock.getLockCode());
        }
        // Extras travel in a nested Bundle under the key "bundle", the same layout that
        // navigateToScanQRCode uses.
        intent.putExtra("bundle", bundle);
        fragment.getActivity().startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        boolean consumed = false;
        // Only type 2 offers deletion. In other types this returns false, which reports the long
        // press as not handled.
        if (fragment.enterType == 2) {
            HikLock hikLock = (HikLock) view.getTag();
            ConfirmDialog confirmDialog = new ConfirmDialog();
            confirmDialog.setMessage(fragment.getString(R.string.confirm_delete_lock));
            // The confirm callback holds this listener and the lock so it can reach the presenter
            // after the user answers.
            confirmDialog.setConfirmListener(new DeleteConfirmListener(this, hikLock));
            // Shown with the child fragment manager, so the dialog belongs to this fragment.
            confirmDialog.show(fragment.getChildFragmentManager(), null);
            consumed = true;
        }

        return consumed;
    }

}
