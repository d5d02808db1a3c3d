/*
 * Reads the berth field of the registration fragment and starts the lot search through the
 * fragment's presenter.
 */
package com.hikvision.park.parkingregist.input;

import android.text.TextUtils;
import android.view.View;

import com.hikvision.common.util.ToastUtils;
import com.hikvision.park.shaowu.R;

/**
 * Looks up the lots of the typed berth number; an empty number only shows a toast.
 */
class SearchClickListener implements View.OnClickListener {

    final ParkingRegistFragment fragment;

    SearchClickListener(ParkingRegistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Trimmed, so "A12 " is sent as "A12" and a field of only spaces counts as empty.
        String berthNo = fragment.berthNumEt.getText().toString().trim();
        if (TextUtils.isEmpty(berthNo)) {
            ToastUtils.showShortToast(fragment.getActivity(), R.string.input_berth_num, false);
        } else {
            // The presenter keeps this trimmed number, and a later regist uses it.
            fragment.presenter.searchParkings(berthNo);
        }
    }
}
