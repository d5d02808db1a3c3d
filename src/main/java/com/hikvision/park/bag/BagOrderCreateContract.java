/*
 * Holds the view contract of the bag order screen; it is package-private, so only classes in the
 * bag package implement or call it.
 */
package com.hikvision.park.bag;

import com.cloud.api.bean.BasePackage;
import com.hikvision.park.common.base.BaseView;

import java.util.List;

/**
 * MVP interfaces of the bag order screen.
 */
public class BagOrderCreateContract {

    /**
     * Implemented by BagOrderCreateFragment and called through BagPackagesCallback.
     */
    interface BagOrderCreateView extends BaseView {
        void showBagPackages(List<BasePackage> packages);

        /**
         * Called instead of showBagPackages when the park returns no packages.
         */
        void showPackageNotConfigured();
    }
}
