/*
 * View side of the share homepage: besides the BaseView calls, the presenter gives it the
 * beneficiary list to draw.
 */
package com.hikvision.park.lock.share;

import com.cloud.api.bean.HikLockBeneficiaryShareInfo;
import com.hikvision.park.common.base.BaseView;

import java.util.List;

/**
 * <pre>
 *     Summary: 车锁共享首页契约类
 * </pre>
 */
public interface ShareHomepageContract {

    interface ShareHomepageView extends BaseView {

        void showBeneficiaries(List<HikLockBeneficiaryShareInfo.Beneficiary> beneficiaries);
    }

}
