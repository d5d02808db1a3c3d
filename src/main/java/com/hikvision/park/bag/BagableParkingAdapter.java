/*
 * Binds each ParkingInfo to a row through CommonAdapter: convert fills the name, address and
 * distance views by id. Distances go through DistanceConverter with the fragment's resources, so a
 * null distance shows empty text and the rest show metres or kilometres.
 */
package com.hikvision.park.bag;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.cloud.api.bean.ParkingInfo;
import com.hikvision.common.util.DistanceConverter;
import com.hikvision.park.shaowu.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Rows of bagable parks: name, address and distance. Also the rows of the park search.
 */
public class BagableParkingAdapter extends CommonAdapter<ParkingInfo> {

    /**
     * Used for its resources only; the fragment must be attached while rows are bound, or
     * Fragment.getResources throws.
     */
    final Fragment fragment;

    public BagableParkingAdapter(Fragment fragment, Context context, int layoutRes,
                                 List<ParkingInfo> datas) {
        super(context, layoutRes, datas);
        this.fragment = fragment;
    }

    @Override
    protected void convert(ViewHolder holder, ParkingInfo parkingInfo, int position) {
        holder.setText(R.id.parking_name_tv, parkingInfo.getParkingName());
        holder.setText(R.id.parking_addr_tv, parkingInfo.getParkingAddr());
        // 850 gives the metre text; 2300 gives the kilometre text with 2.3.
        holder.setText(R.id.distance_tv,
                DistanceConverter.m2km(fragment.getResources(), parkingInfo.getDistance()));
    }
}
