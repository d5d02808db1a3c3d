/*
 * RecyclerView adapter built on CommonAdapter. Each row inflates map_parking_list_item_layout, and
 * convert fills its four texts from one ParkingInfo.
 */
package com.hikvision.park.main.map;

import android.content.Context;
import android.content.res.Resources;

import com.cloud.api.bean.ParkingInfo;
import com.hikvision.common.util.DistanceConverter;
import com.hikvision.park.shaowu.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Rows of nearby lots: name, address, free spaces and distance.
 */
class MapParkingAdapter extends CommonAdapter<ParkingInfo> {

    MapParkingAdapter(Context context, List<ParkingInfo> datas) {
        super(context, R.layout.map_parking_list_item_layout, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ParkingInfo parkingInfo, int position) {
        // Resources are taken from the row view, so no Context field is kept.
        Resources resources = holder.getConvertView().getResources();
        holder.setText(R.id.parking_name_tv, parkingInfo.getParkingName());
        holder.setText(R.id.parking_addr_tv, parkingInfo.getParkingAddr());
        // The free-space count is formatted into the map_free_spaces string.
        holder.setText(R.id.free_space_tv,
                resources.getString(R.string.map_free_spaces, parkingInfo.getLeftParkingSpaceNum()));
        // The distance value is turned into display text by DistanceConverter.m2km with the row's
        // resources.
        holder.setText(R.id.distance_tv, DistanceConverter.m2km(resources, parkingInfo.getDistance()));
    }
}
