/*
 * Draws one row per plate color: each row shows the same plate number from the fragment, styled
 * with the text color and background icon for that row's color, plus the color's name. A row's
 * check box is ticked only when its position equals the fragment's selectedIndex, so at most one
 * row is checked.
 */
package com.hikvision.park.user.platebinding;

import android.content.Context;

import com.cloud.api.bean.PlateInfo;
import com.hikvision.park.common.session.PlateColorUtils;
import com.hikvision.park.shaowu.R;

import java.util.List;

class PlateColorAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<PlateInfo> {
    final PlateColorChooseFragment fragment;

    PlateColorAdapter(PlateColorChooseFragment fragment, Context context, int layoutId, List<PlateInfo> datas) {
        super(context, layoutId, datas);
        this.fragment = fragment;
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, PlateInfo plateInfo, int position) {
        holder.setText(R.id.plate_no_tv, fragment.plateNo);
        holder.setTextColor(R.id.plate_no_tv, PlateColorUtils.getPlateTextColor
                (fragment.getResources(), plateInfo.getPlateColor()));
        holder.setBackgroundRes(R.id.plate_no_tv, PlateColorUtils.getPlateColorIcon(plateInfo.getPlateColor()));
        holder.setText(R.id.plate_color_name_tv, plateInfo.getColorName());
        holder.setChecked(R.id.plate_color_chk, fragment.selectedIndex == position);
    }
}
