/*
 * Hosts plate adding and editing: initData sets the layout and adds a new PlateNumEditFragment
 * into ui_container, the container the color chooser later replaces it in.
 */
package com.hikvision.park.user.platebinding;

import android.os.Bundle;

import com.hikvision.common.util.ActivityUtils;
import com.hikvision.park.common.base.BaseActivity;
import com.hikvision.park.shaowu.R;

public class PlateNumEditActivity extends BaseActivity {

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_plate_num_edit);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                new PlateNumEditFragment(), R.id.ui_container);
    }

    @Override
    protected void initListeners() {

    }
}
