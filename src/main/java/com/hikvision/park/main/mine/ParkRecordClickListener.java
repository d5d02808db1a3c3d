/*
 * Click handler for the parking records row. It opens ParkingPayRecordListActivity only when
 * signed in; otherwise checkLoggedIn has already opened sign-in.
 */
package com.hikvision.park.main.mine;

import android.content.Intent;
import android.view.View;

import com.hikvision.park.user.park.record.ParkingPayRecordListActivity;

class ParkRecordClickListener implements View.OnClickListener {

    final MineFragment fragment;

    ParkRecordClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.checkLoggedIn()) {
            fragment.startActivity(new Intent(fragment.getActivity(), ParkingPayRecordListActivity.class));
        }
    }
}
