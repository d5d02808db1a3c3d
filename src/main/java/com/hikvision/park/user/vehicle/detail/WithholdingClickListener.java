package com.hikvision.park.user.vehicle.detail;

import android.view.View;

/**
 * 描述：点击按钮开启或关闭代收代扣
 *
 */
class WithholdingClickListener implements View.OnClickListener {

    final VehicleDetailFragment fragment ;

    WithholdingClickListener(VehicleDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // True means withholding is on, so confirming turns it off.
        Boolean isOn = (Boolean) fragment.withholdingButton.getTag();
        fragment.confirmWithholdingChange(isOn);
    }
}
