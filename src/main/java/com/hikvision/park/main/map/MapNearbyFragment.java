package com.hikvision.park.main.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hikvision.park.common.base.BaseFragment;
import com.hikvision.park.shaowu.R;

/**
 * 地图标签页: nearby parking lots
 */
public class MapNearbyFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_map_nearby, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        initToolbar(getString(R.string.map));
    }
}
