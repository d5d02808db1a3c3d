/*
 * Turns a tap on a parking row into opening that parking's detail through the fragment's
 * presenter.
 */
package com.hikvision.park.book;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

class ParkingClickListener implements MultiItemTypeAdapter.OnItemClickListener {

  final BookParkingListFragment fragment;

  ParkingClickListener(BookParkingListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
    // The position indexes fragment.parkingList directly, so that list must be the one the adapter
    // is showing.
    Integer parkId = fragment.parkingList.get(position).getParkId();
    fragment.presenter.openParkDetail(parkId);
  }

  @Override
  public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
    // Returning false leaves long presses unconsumed.
    return false;
  }
}
