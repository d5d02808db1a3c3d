/*
 * Click handler for the unbind button; it opens the fragment's unbind confirmation dialog rather
 * than unbinding at once.
 */
package com.hikvision.park.user.vehicle.detail;

import android.view.View;

/**
 * 描述：解除绑定银行卡
 *
 */
class UnbindCardClickListener implements View.OnClickListener {

    final VehicleDetailFragment fragment;

    UnbindCardClickListener(VehicleDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.confirmUnbindBankCard();
    }
}
