/*
 * Hosts BagOrderCreateFragment in ui_container. The bundle stored under "bag_order_create_bundle"
 * in the starting intent becomes the fragment's arguments.
 * BagableParkingListFragment.startBagOrderCreate builds that bundle.
 */
package com.hikvision.park.bag;

import android.os.Bundle;

import com.hikvision.common.util.ActivityUtils;
import com.hikvision.park.common.base.BaseActivity;
import com.hikvision.park.shaowu.R;

public class BagOrderCreateActivity extends BaseActivity {

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bag_order_create);

        Bundle bundle = getIntent().getBundleExtra("bag_order_create_bundle");
        // Without the bundle the fragment would have no park or package, so the activity stops
        // here instead.
        if (null == bundle) {
            throw new RuntimeException("Bag order create bundle is null");
        }
        BagOrderCreateFragment bagOrderCreateFragment = new BagOrderCreateFragment();
        bagOrderCreateFragment.setArguments(bundle);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), bagOrderCreateFragment
                , R.id.ui_container);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }
}
