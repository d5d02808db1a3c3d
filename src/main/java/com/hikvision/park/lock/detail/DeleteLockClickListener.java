/*
 * Opens a confirmation dialog for deleting the lock shown by LockDetailFragment, with
 * cancel/confirm button texts and a confirmation message. The answer goes to a
 * DeleteLockConfirmListener, which reaches the fragment through this listener's fragment field.
 */
package com.hikvision.park.lock.detail;

import android.view.View;

import com.hikvision.park.common.dialog.ConfirmDialog;
import com.hikvision.park.shaowu.R;

/**
 * <p/>
 * <pre>
 *      Summary: 删除锁点击事件
 * </pre>
 */
class DeleteLockClickListener implements View.OnClickListener {

    final LockDetailFragment fragment;

    DeleteLockClickListener(LockDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setButtonTexts(fragment.getString(R.string.cancel), fragment.getString(R.string.confirm));
        dialog.setMessage(fragment.getString(R.string.confirm_delete_lock));
        dialog.setConfirmListener(new DeleteLockConfirmListener(this));
        // The dialog is shown through the detail fragment's child fragment manager, with no tag.
        dialog.show(fragment.getChildFragmentManager(), null);
    }
}
