/*
 * Handles taps on plate rows using the list passed in, which is the same list instance the adapter
 * shows. In choose mode the tapped plate is handed back to the caller; in management mode it opens
 * vehicle detail or plate edit, depending on the yixiu flag.
 */
package com.hikvision.park.user.platelist;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cloud.api.bean.PlateInfo;

import java.util.List;

class PlateItemClickListener implements com.zhy.adapter.recyclerview.MultiItemTypeAdapter.OnItemClickListener {

    final PlateListFragment fragment;
    final List<PlateInfo> plates;

    PlateItemClickListener(PlateListFragment plateListFragment, List<PlateInfo> plates) {
        fragment = plateListFragment;
        this.plates = plates;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int itemPosition) {
        if (fragment.chooseMode) {
            // 如果是选择车牌模式 则点击即选择该车牌
            final PlateInfo plateInfo = plates.get(itemPosition);
            // With a listener, the number and colour are delivered directly and back is pressed to
            // leave the list. Without one, the activity returns the whole plate as the
            // Serializable extra "plate_info" with RESULT_OK and finishes.
            if (null != fragment.chooseListener) {
                // 外部持有Listener
                fragment.chooseListener.onPlateChosen(plateInfo.getPlateNo(), plateInfo.getPlateColor());
                fragment.getActivity().onBackPressed();
            } else {
                Intent intent = new Intent();
                intent.putExtra("plate_info", plateInfo);
                fragment.getActivity().setResult(Activity.RESULT_OK, intent);
                fragment.getActivity().finish();
            }
        } else {
            if (fragment.isYixiuEnabled()) {
                //点击进入车辆详情
                fragment.openVehicleDetail(plates.get(itemPosition).getPlateId());
            } else {
                // 列表模式 则打开车牌编辑项
                fragment.openPlateEdit(plates.get(itemPosition));
            }

        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int itemPosition) {
        // Returning true consumes long presses, so they do nothing.
        return true;
    }
}
