/*
 * Binds each ParkingInfo to a list row: the name, remaining bookable spaces, distance, and the
 * coupon, booking and bag tags. The fragment's selected tab decides whether the distance column
 * shows.
 */
package com.hikvision.park.book;

import android.content.Context;

import com.cloud.api.bean.ParkingInfo;
import com.hikvision.common.util.DistanceConverter;
import com.hikvision.common.widget.ComposeTextView;
import com.hikvision.park.shaowu.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 停车场列表数据适配器
 */
class ParkingListAdapter extends CommonAdapter<ParkingInfo> {

  final BookParkingListFragment fragment;

  ParkingListAdapter(BookParkingListFragment fragment, Context context, int layoutRes,
      List<ParkingInfo> datas) {
    super(context, layoutRes, datas);
    this.fragment = fragment;
  }

  @Override
  protected void convert(ViewHolder holder, ParkingInfo parkingInfo, int position) {
    ComposeTextView parkingNameTv = holder.getView(R.id.parking_name_tv);
    parkingNameTv.setMText(parkingInfo.getParkingName());
    if (parkingInfo.getLeftBookSpaceNum() != null) {
      holder.setText(R.id.can_book_berth_number,
          String.valueOf(parkingInfo.getLeftBookSpaceNum()));

    }
    holder.setText(R.id.distance_tv,
        DistanceConverter.m2km(fragment.getResources(), parkingInfo.getDistance()));
    // Each tag icon is visible only when its flag equals 1; any other value hides it.
    holder.setVisible(R.id.coupon_tag_iv, parkingInfo.getHasCoupon() == 1);
    holder.setVisible(R.id.book_tag_iv, parkingInfo.getCanBeBooked() == 1);
    holder.setVisible(R.id.bag_tag_iv, parkingInfo.getCanBeBaged() == 1);
    // Distance is bound on every row but shown only when tab 2, the location-based list, is
    // selected. The other tabs come from getBookParkingList, which is called without coordinates.
    holder.setVisible(R.id.distance_tv,
        fragment.tabLayout.getSelectedTabPosition() == 2);
  }
}
