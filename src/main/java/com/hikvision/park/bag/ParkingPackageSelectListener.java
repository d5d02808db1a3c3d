/*
 * Connects the package picker to order creation: the chosen index picks from the list the picker
 * was filled with, and the package goes to startBagOrderCreate together with the park.
 */
package com.hikvision.park.bag;

import com.cloud.api.bean.BasePackage;
import com.cloud.api.bean.ParkingInfo;
import com.hikvision.park.common.dialog.PackagePickerDialog;

import java.util.List;

class ParkingPackageSelectListener implements PackagePickerDialog.OnPackageSelectedListener {

    final BagableParkingListFragment fragment;
    final List<BasePackage> packages;
    final ParkingInfo parkingInfo;

    ParkingPackageSelectListener(BagableParkingListFragment fragment, List<BasePackage> packages,
                                 ParkingInfo parkingInfo) {
        this.fragment = fragment;
        this.packages = packages;
        this.parkingInfo = parkingInfo;
    }

    @Override
    public void onSelected(int selectIndex) {
        // selectIndex must index packages, so the picker has to show exactly these packages in
        // this order.
        fragment.startBagOrderCreate(packages.get(selectIndex), parkingInfo);
    }
}
