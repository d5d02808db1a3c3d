/*
 * Handles the default toggle in a management row. It looks up the plate by the position tag set
 * during binding and asks the presenter to make it default, unless it already is.
 */
package com.hikvision.park.user.platelist;

import android.view.View;

import com.cloud.api.bean.PlateInfo;

class DefaultCheckClickListener implements View.OnClickListener {


    final PlateListAdapter adapter;

    DefaultCheckClickListener(PlateListAdapter plateListAdapter) {
        adapter = plateListAdapter;
    }

    @Override
    public void onClick(View v) {
        PlateInfo plateInfo = adapter.plates.get((Integer) v.getTag());
        if (!adapter.fragment.isDefaultPlate(plateInfo)) {
            adapter.fragment.presenter.setDefaultPlate(plateInfo);
        }
    }
}
