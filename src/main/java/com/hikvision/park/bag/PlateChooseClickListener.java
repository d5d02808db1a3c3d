/*
 * Opens the plate list in choose mode in place of the order screen. The chosen plate comes back
 * through PlateSelectedListener, which holds this listener so it can reach the order fragment.
 */
package com.hikvision.park.bag;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.hikvision.park.shaowu.R;
import com.hikvision.park.user.platelist.PlateListFragment;

class PlateChooseClickListener implements View.OnClickListener {

    final BagOrderCreateFragment fragment;

    PlateChooseClickListener(BagOrderCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The activity's manager is used here, because the plate list takes the order fragment's
        // place in ui_container.
        FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // PlateSelectedListener reaches the order fragment through this listener.
        PlateListFragment plateListFragment = new PlateListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("choose_mode", true);
        plateListFragment.setArguments(bundle);
        plateListFragment.setChooseListener(new PlateSelectedListener(this));
        fragmentTransaction.replace(R.id.ui_container, plateListFragment);
        // Added to the back stack so going back restores the order fragment. Its fields survive,
        // and onCreateView draws the plate and package again from them.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }
}
