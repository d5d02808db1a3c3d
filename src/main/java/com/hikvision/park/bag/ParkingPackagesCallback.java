/*
 * Takes one page of packages for a park and picks what the presenter's view shows: the package
 * picker for that park, or the notice that no package is configured.
 */
package com.hikvision.park.bag;

import com.cloud.api.bean.BasePackage;
import com.cloud.api.bean.ParkingInfo;
import com.cloud.api.response.PageResult;

import java.util.List;

class ParkingPackagesCallback implements rx.functions.Action1<PageResult<BasePackage>> {

    final BagableParkingPresenter presenter;
    /**
     * Passed to the picker along with the packages.
     */
    final ParkingInfo parkingInfo;

    ParkingPackagesCallback(BagableParkingPresenter presenter, ParkingInfo parkingInfo) {
        this.presenter = presenter;
        this.parkingInfo = parkingInfo;
    }

    @Override
    public void call(PageResult<BasePackage> pageResult) {
        // As in BagPackagesCallback: no packages gives a toast instead of an empty picker.
        List<BasePackage> packages = pageResult.getList();
        // A null list and an empty list both count as not configured, so showBagPackages never
        // gets an empty list from here.
        if (packages == null || packages.size() == 0) {
            presenter.getView().showPackageNotConfigured();
        } else {
            presenter.getView().showBagPackages(packages, parkingInfo);
        }
    }
}
