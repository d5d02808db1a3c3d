/*
 * Starts the plate list from the registration fragment in choose mode. The flag goes inside a
 * nested Bundle carried under the "bundle" extra, not as a direct extra.
 */
package com.hikvision.park.parkingregist.input;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hikvision.park.user.platelist.PlateListActivity;

/**
 * Opens the plate list in choose mode; the chosen plate comes back as the activity result.
 */
class PlateChooseClickListener implements View.OnClickListener {

    final ParkingRegistFragment fragment;

    PlateChooseClickListener(ParkingRegistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("choose_mode", true);
        Intent intent = new Intent(fragment.getActivity(), PlateListActivity.class);
        intent.putExtra("bundle", bundle);
        // Started through the fragment rather than its activity, so the result comes back to the
        // fragment's onActivityResult under REQUEST_CHOOSE_PLATE.
        fragment.startActivityForResult(intent, ParkingRegistFragment.REQUEST_CHOOSE_PLATE);
    }
}
