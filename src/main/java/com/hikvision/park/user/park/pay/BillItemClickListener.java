/*
 * Turns a tap on a bill row of the parking pay fragment into a payment request for that row. Long
 * presses are left unhandled.
 */
package com.hikvision.park.user.park.pay;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

class BillItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {

    final ParkingPayFragment fragment;

    BillItemClickListener(ParkingPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Only the row index is passed to payBill; the clicked view and view holder are not used.
        fragment.presenter.payBill(position);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
