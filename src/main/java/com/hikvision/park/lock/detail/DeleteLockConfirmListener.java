/*
 * Receives the confirmation dialog's answer. Only when the answer is true does it ask the detail
 * fragment's presenter to delete the lock identified by the fragment's lockCode; a false answer
 * does nothing.
 */
package com.hikvision.park.lock.detail;

import com.hikvision.park.common.dialog.ConfirmDialog;

/**
 * <p/>
 * <pre>
 *      Summary: 删除锁确认监听器
 * </pre>
 */
class DeleteLockConfirmListener implements ConfirmDialog.ConfirmListener {

    final DeleteLockClickListener deleteClickListener;

    DeleteLockConfirmListener(DeleteLockClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    @Override
    public void onConfirm(boolean isConfirm) {
        if (isConfirm) {
            deleteClickListener.fragment.presenter.deleteLock(deleteClickListener.fragment.lockCode);
        }
    }
}
