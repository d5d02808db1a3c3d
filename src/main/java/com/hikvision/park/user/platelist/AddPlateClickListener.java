/*
 * Opens a PlateNumEditFragment with no arguments in place of the plate list inside ui_container.
 * Adding the transaction to the back stack lets back return to the list.
 */
package com.hikvision.park.user.platelist;

import android.view.View;

import com.hikvision.park.shaowu.R;
import com.hikvision.park.user.platebinding.PlateNumEditFragment;

/**
 *Description:AddPlateClickListener
 */
class AddPlateClickListener implements View.OnClickListener {


    final PlateListFragment fragment;


    AddPlateClickListener(PlateListFragment plateListFragment) {
        fragment = plateListFragment;
    }

    @Override
    public void onClick(View v) {
        final android.support.v4.app.FragmentTransaction transaction =
                fragment.getActivity().getSupportFragmentManager().beginTransaction();
        final PlateNumEditFragment plateNumEditFragment = new PlateNumEditFragment();
        transaction.replace(R.id.ui_container, plateNumEditFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
