/*
 * When the package row is tapped, asks the presenter for the bag packages of the order's park.
 */
package com.hikvision.park.bag;

import android.view.View;

class BagPackageClickListener implements View.OnClickListener {

    final BagOrderCreateFragment fragment;

    BagPackageClickListener(BagOrderCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // With no plate known (-1), packages for color 1 are requested. PlateSelectedListener
        // treats color 1 as the same choice when a plate is picked later, so those packages are
        // kept.
        int plateColor = fragment.plateColor == -1 ?
                1 : fragment.plateColor;
        fragment.presenter.requestPackages(fragment.parkId, plateColor);
    }
}
