/*
 * Defines the view callbacks used to fill the edit form with a lock and to report that a change
 * was saved.
 */
package com.hikvision.park.lock.detail;

import com.cloud.api.bean.HikLock;
import com.hikvision.park.common.base.BaseView;

/**
 * <pre>
 *     Summary: 修改车锁契约类
 * </pre>
 */
public interface ModifyLockContract {

    interface ModifyLockView extends BaseView {

        void showLockInfo(HikLock hikLock);

        void onModifySuccess();
    }

}
