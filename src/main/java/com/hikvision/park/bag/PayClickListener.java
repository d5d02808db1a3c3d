/*
 * Checks the order before payment. It checks for a plate first and then for a positive package.
 * Only when both hold does it call submitPayment. Otherwise a toast names what is missing.
 */
package com.hikvision.park.bag;

import android.text.TextUtils;
import android.view.View;

import com.hikvision.common.util.ToastUtils;
import com.hikvision.park.shaowu.R;

class PayClickListener implements View.OnClickListener {

    final BagOrderCreateFragment fragment;

    PayClickListener(BagOrderCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 判断车牌号是否填写
        if (TextUtils.isEmpty(fragment.plateNo)) {
            ToastUtils.showShortToast(fragment.getActivity(), R.string.please_add_vehicle, false);
        }else if (fragment.duration <= 0 || fragment.price <= 0) {
            // Reached when duration or price is not positive, for example after
            // PlateSelectedListener zeroes them on a plate color change.
            ToastUtils.showShortToast(fragment.getActivity(), R.string.please_choose_bag_package_again, false);
        } else {
            fragment.submitPayment();
        }
    }
}
