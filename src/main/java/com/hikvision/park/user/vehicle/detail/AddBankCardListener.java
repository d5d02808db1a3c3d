/*
 * Click handler for the add-card area; it asks the fragment's presenter to open card binding for
 * the loaded vehicle.
 */
package com.hikvision.park.user.vehicle.detail;

import android.view.View;

/**
 * 描述：跳转至绑定银行卡界面
 *
 */
class AddBankCardListener implements View.OnClickListener {

    final VehicleDetailFragment fragment;

    AddBankCardListener(VehicleDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.presenter.bindBankCard();
    }
}
