/*
 * Binds each PlateInfo into a list row, using one of two layouts chosen by the fragment. Choose
 * mode shows the number, the colour name and a default label. Management mode adds a
 * checkbox-style default toggle, deduction and withholding tags, and an edit or detail caption.
 * Mode, default state and the yixiu flag are read from the fragment on every bind, so rebinding
 * after notifyDataSetChanged reflects changes made in place.
 */
package com.hikvision.park.user.platelist;

import android.content.Context;
import android.widget.TextView;

import com.cloud.api.bean.PlateInfo;
import com.hikvision.park.common.session.PlateColorUtils;
import com.hikvision.park.shaowu.R;

import java.util.List;

/**
 *Description:PlateListAdapter
 */
class PlateListAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<PlateInfo> {


    final PlateListFragment fragment;
    final List<PlateInfo> plates;

    PlateListAdapter(PlateListFragment plateListFragment, Context context, int layout, List<PlateInfo> list,
                     List<PlateInfo> plates) {
        super(context, layout, list);
        fragment = plateListFragment;
        this.plates = plates;
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, PlateInfo plateInfo, int position) {
        if (fragment.chooseMode) {
            // 选择模式
            //显示车牌号
            holder.setText(R.id.plate_num_tv, plateInfo.getPlateNo());
            //显示车牌颜色
            holder.setText(R.id.plate_color_tv, PlateColorUtils.getPlateColorName(fragment.getActivity(), plateInfo.getPlateColor()));
            holder.setVisible(R.id.default_plate_label_tv, fragment.isDefaultPlate(plateInfo));
        } else {
            // 管理模式
            //显示车牌号
            holder.setText(R.id.plate_num_tv, plateInfo.getPlateNo());
            //显示车牌颜色
            holder.setText(R.id.plate_color_tv, PlateColorUtils.getPlateColorName(fragment.getActivity(), plateInfo.getPlateColor()));
            TextView textView = (TextView) holder.getView(R.id.default_set_chk_tv);
            textView.setCompoundDrawablesWithIntrinsicBounds(fragment.isDefaultPlate(plateInfo) ? R.drawable.chk_checked : R.drawable.chk_not_checked, 0, 0, 0);
            // The row position is stored as the toggle's tag so DefaultCheckClickListener can find
            // the plate in plates. It is refreshed on every bind because views are recycled.
            holder.setTag(R.id.default_set_chk_tv, Integer.valueOf(position));//设置Tag
            // Each tag shows only when its state is exactly 1; a null state hides it.
            holder.setVisible(R.id.auto_deduction_tag_img, null != plateInfo.getPlateDeductionState() && plateInfo.getPlateDeductionState() == 1);//展示自动扣费
            holder.setVisible(R.id.withholding_tag_img, null != plateInfo.getWithholdingState() && plateInfo.getWithholdingState() == 1);//展示代扣信息
            // A new listener is set on every bind. It holds only the adapter and finds its plate
            // through the tag, so it stays correct on recycled views.
            holder.setOnClickListener(R.id.default_set_chk_tv, new DefaultCheckClickListener(this));
            //设置默认按钮处理
            holder.setText(R.id.default_set_chk_tv,
                    fragment.getString(fragment.isDefaultPlate(plateInfo) ? R.string.default_plate : R.string.set_default));
            // 车牌编辑 伊修开启 进入车辆详情
            holder.setText(R.id.edit_plate_tv, fragment.getString(fragment.isYixiuEnabled() ? R.string.vehicle_detail : R.string.edit_plate));
        }
    }
}
