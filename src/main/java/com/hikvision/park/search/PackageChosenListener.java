/*
 * Connects the package picker to the order screen. It keeps the package list and park the picker
 * was built from, so the selected index can be mapped back to a package.
 */
package com.hikvision.park.search;

import com.cloud.api.bean.BasePackage;
import com.cloud.api.bean.ParkingInfo;
import com.hikvision.park.common.dialog.PackagePickerDialog;

import java.util.List;

class PackageChosenListener implements PackagePickerDialog.OnPackageSelectedListener {

    final SearchFragment fragment;
    final List<BasePackage> packages;
    final ParkingInfo parkingInfo;

    PackageChosenListener(SearchFragment fragment, List<BasePackage> packages, ParkingInfo parkingInfo) {
        this.fragment = fragment;
        this.packages = packages;
        this.parkingInfo = parkingInfo;
    }

    @Override
    public void onSelected(int selectIndex) {
        // selectIndex indexes the same list given to the dialog, so index 0 picks packages.get(0).
        fragment.startBagOrderCreate(packages.get(selectIndex), parkingInfo);
    }
}
