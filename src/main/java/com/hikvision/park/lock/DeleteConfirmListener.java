/*
 * Confirm-dialog handler that deletes one lock. It keeps the lock picked by the long press and
 * reaches the presenter through the item listener's fragment.
 */
package com.hikvision.park.lock;

import com.cloud.api.bean.HikLock;
import com.hikvision.park.common.dialog.ConfirmDialog;

class DeleteConfirmListener implements ConfirmDialog.ConfirmListener {
    final LockItemListener itemListener;

    /**
     * Captured when the dialog is created, so the code sent is the one for the long-pressed lock.
     */
    final HikLock lock;

    DeleteConfirmListener(LockItemListener itemListener, HikLock lock) {
        this.itemListener = itemListener;
        this.lock = lock;
    }

    @Override
    public void onConfirm(boolean confirm) {
        // Only a positive answer deletes. On success, DeleteLockCallback reloads the list.
        if (confirm) {
            itemListener.fragment.presenter.deleteLock(lock.getLockCode());
        }
    }

}
