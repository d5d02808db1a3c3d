/*
 * Binds each unpaid parking record to one row of park_record_list_item_layout, using the owning
 * ParkingPayFragment for its context and string resources. ParkingPayFragment builds a new one of
 * these for every list it shows.
 */
package com.hikvision.park.user.park.pay;

import com.cloud.api.bean.ParkRecordInfo;
import com.hikvision.common.util.AmountUtils;
import com.hikvision.park.shaowu.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Rows of bills: lot, plate, park-in time and the amount to pay.
 */
class BillListAdapter extends CommonAdapter<ParkRecordInfo> {

    final ParkingPayFragment fragment;

    BillListAdapter(ParkingPayFragment fragment, List<ParkRecordInfo> bills) {
        super(fragment.getActivity(), R.layout.park_record_list_item_layout, bills);
        this.fragment = fragment;
    }

    @Override
    protected void convert(ViewHolder holder, ParkRecordInfo bill, int position) {
        holder.setText(R.id.park_name_tv, bill.getParkingName());
        holder.setText(R.id.plate_num_tv, bill.getPlateNo());
        holder.setText(R.id.park_in_time_tv, fragment.getString(R.string.park_in_time) + ": " + bill.getParkStartTime());
        // shouldPayTotal is in fen; fen2yuan turns it into yuan for display, after the currency
        // sign string.
        holder.setText(R.id.fee_tv, fragment.getString(R.string.rmb_sign) + AmountUtils.fen2yuan(bill.getShouldPayTotal()));
    }
}
