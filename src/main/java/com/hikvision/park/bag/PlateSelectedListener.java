/*
 * Writes a plate chosen in the plate list back into BagOrderCreateFragment. It clears the chosen
 * package when the new color differs from the color the packages were fetched for.
 */
package com.hikvision.park.bag;

import com.hikvision.park.user.platelist.PlateListFragment;

class PlateSelectedListener implements PlateListFragment.ChooseListener {

    final PlateChooseClickListener clickListener;

    PlateSelectedListener(PlateChooseClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onPlateChosen(String plateNo, Integer plateColor) {
        BagOrderCreateFragment fragment = clickListener.fragment;
        // 车牌颜色变化后，需重新选择包期套餐
        if ((fragment.plateColor != -1
                && fragment.plateColor != plateColor)
                || ( fragment.plateColor == -1
                && plateColor != 1)) {
            // An unknown color (-1) stands for color 1, as in BagPackageClickListener. For
            // example, current -1 with chosen 1 keeps the package, while current 1 with chosen 2
            // zeroes duration and price. The Integer plateColor is unboxed for these comparisons.
            fragment.duration = 0;
            fragment.price = 0;
        }
        fragment.plateNo = plateNo;
        fragment.plateColor = plateColor;
    }

}
