/*
 * Receives the page of bag packages for the order screen and passes it to the presenter's view:
 * the package list when it has items, and the not-configured notice otherwise. call is the Rx
 * entry point and only delegates to onPackagesLoaded.
 */
package com.hikvision.park.bag;

import com.cloud.api.bean.BasePackage;
import com.cloud.api.response.PageResult;

import java.util.List;

class BagPackagesCallback implements rx.functions.Action1<PageResult<BasePackage>> {

    final BagOrderCreatePresenter presenter;

    BagPackagesCallback(BagOrderCreatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(PageResult<BasePackage> pageResult) {
        onPackagesLoaded(pageResult);
    }

    public void onPackagesLoaded(PageResult<BasePackage> pageResult) {
        // pageResult itself must be non-null; hasNext is ignored, so only this page's items are
        // offered.
        List<BasePackage> packages = pageResult.getList();
        // A null item list and an empty one are treated the same: a toast instead of an empty
        // picker.
        if (packages == null || packages.size() == 0) {
            presenter.getView().showPackageNotConfigured();
        } else {
            presenter.getView().showBagPackages(packages);
        }
    }
}
