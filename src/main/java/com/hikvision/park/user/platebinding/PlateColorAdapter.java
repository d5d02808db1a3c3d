package com.hikvision.park.user.platebinding;

import android.content.Context;

import com.cloud.api.bean.PlateInfo;
import com.hikvision.park.common.session.PlateColorUtils;
import com.hikvision.park.shaowu.R;

import java.util.List;

class PlateColorAdapter extends com.d.a.a.a_2<PlateInfo> {
    final PlateColorChooseFragment fragment;

    PlateColorAdapter(PlateColorChooseFragment fragment, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.fragment = fragment;
    }

    @Override
    protected void a(com.d.a.a.a.c_2 holder, PlateInfo plateInfo, int position) {
        // Every row shows the same plate number in that row's color, as a preview.
        holder.a(R.id.plate_no_tv, fragment.plateNo);
        holder.c(R.id.plate_no_tv, PlateColorUtils.getPlateTextColor
                (fragment.getResources(), plateInfo.getPlateColor()));
        holder.b(R.id.plate_no_tv, PlateColorUtils.getPlateColorIcon(plateInfo.getPlateColor()));
        holder.a(R.id.plate_color_name_tv, plateInfo.getColorName());
        // The checked state follows selectedIndex, so a selection change needs the full rebind
        // done by the click listener.
        holder.b(R.id.plate_color_chk, fragment.selectedIndex == position);
    }
}
