/*
 * View-side contract the presenter calls to show the locks, report a delete and redraw the list.
 */
package com.hikvision.park.lock;

import com.cloud.api.bean.HikLock;
import com.hikvision.park.common.base.BaseView;

import java.util.List;

public interface LockContract {

    public interface LockView extends BaseView {

        void onDeleteSuccess();

        void showLocks(List<HikLock> locks);

        void refreshList();

    }

}
