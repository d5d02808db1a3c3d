/*
 * Success callback of the package request for one park. The park rides along in the callback
 * because only the package list is read from the response.
 */
package com.hikvision.park.search;

import com.cloud.api.bean.BasePackage;
import com.cloud.api.bean.ParkingInfo;
import com.cloud.api.response.PageResult;

import java.util.List;

class PackagesCallback implements rx.functions.Action1<PageResult<BasePackage>> {

    final SearchPresenter presenter;
    final ParkingInfo parkingInfo;

    PackagesCallback(SearchPresenter presenter, ParkingInfo parkingInfo) {
        this.presenter = presenter;
        this.parkingInfo = parkingInfo;
    }

    @Override
    public void call(PageResult<BasePackage> pageResult) {
        // No packages gives a toast instead of an empty picker.
        List<BasePackage> packages = pageResult.getList();
        // A null list counts the same as an empty one.
        if (packages == null || packages.size() == 0) {
            presenter.getView().showPackageNotConfigured();
        } else {
            // The park is passed on, so the picker and the order screen it leads to know which
            // park the packages belong to.
            presenter.getView().showBagPackages(packages, parkingInfo);
        }
    }
}
