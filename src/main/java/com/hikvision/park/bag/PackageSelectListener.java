/*
 * Applies a package picked in the order screen's picker. It writes duration and price into
 * BagOrderCreateFragment's shared fields and refreshes the package text and the fee, so a later
 * pay tap sends the new choice.
 */
package com.hikvision.park.bag;

import com.cloud.api.bean.BasePackage;
import com.hikvision.common.util.AmountUtils;
import com.hikvision.park.common.dialog.PackagePickerDialog;
import com.hikvision.park.shaowu.R;

import java.util.List;

class PackageSelectListener implements PackagePickerDialog.OnPackageSelectedListener {

    final BagOrderCreateFragment fragment;
    final List<BasePackage> packages;

    PackageSelectListener(BagOrderCreateFragment fragment, List<BasePackage> packages) {
        this.fragment = fragment;
        this.packages = packages;
    }

    @Override
    public void onSelected(int position) {
        // position indexes the list the picker was built with.
        BasePackage basePackage = packages.get(position);
        // These are the fields PayClickListener checks and submitPayment sends.
        fragment.duration = basePackage.getDuration();
        fragment.price = basePackage.getPrice();
        fragment.bagPackageTv.setText(fragment.formatBagPackage(fragment.duration, fragment.price));

        // The fee is formatted the same way as in onCreateView, but it uses the price of the
        // picked package.
        String feeText = fragment.getString(R.string.rmb_sign)
                + AmountUtils.fen2yuan(fragment.price);
        fragment.feeTv.setText(feeText);
    }
}
