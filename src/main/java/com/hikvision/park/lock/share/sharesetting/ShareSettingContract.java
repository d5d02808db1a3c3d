/*
 * View side of the share settings page: the presenter gives it the loaded configuration to display
 * and reports a finished save.
 */
package com.hikvision.park.lock.share.sharesetting;

import com.cloud.api.bean.HikLockConfigureInfo;
import com.hikvision.park.common.base.BaseView;

/**
 * <pre>
 *     Summary: 车锁共享设置契约类
 * </pre>
 */
public interface ShareSettingContract {

    interface ShareSettingView extends BaseView {

        void showConfiguration(HikLockConfigureInfo configureInfo);

        /**
         * Called after a save. The fragment shows a toast and goes back.
         */
        void onSaveSuccess();
    }

}
