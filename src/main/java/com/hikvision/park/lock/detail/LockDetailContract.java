/*
 * Defines the view callbacks LockDetailPresenter uses: showing the lock to its owner or to a
 * beneficiary, reporting a finished deletion, and opening either of the two sharing screens.
 */
package com.hikvision.park.lock.detail;

import com.cloud.api.bean.HikLock;
import com.hikvision.park.common.base.BaseView;

/**
 * <pre>
 *     Summary: 车锁设置契约类
 * </pre>
 */
public interface LockDetailContract {

    interface LockDetailView extends BaseView {

        void showOwnerLock(HikLock hikLock);

        void showBeneficiaryLock(HikLock hikLock);

        void onDeleteSuccess();

        void navigateToShareHomepage(HikLock hikLock);

        void navigateToShareSetting(HikLock hikLock);
    }

}
