/*
 * MVP view of one parking record. createPresenter builds the presenter from unique_id and park_id
 * in the arguments, and onCreateView keeps the inflated root. showRecordDetail writes five texts
 * into that root through setText. Loading, errors and messages become a progress dialog and
 * toasts.
 */
package com.hikvision.park.park;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cloud.api.bean.ParkRecordInfo;
import com.hikvision.common.util.AmountUtils;
import com.hikvision.common.util.ToastUtils;
import com.hikvision.park.common.base.BaseMvpFragment;
import com.hikvision.park.shaowu.R;

/**
 * Shows a parking record: lot, plate, park-in time, duration and the amount due or paid. The
 * arguments hold unique_id and park_id.
 */
public class ParkRecordDetailFragment extends BaseMvpFragment<ParkRecordDetailContract.ParkRecordDetailView, ParkRecordDetailPresenter>
        implements ParkRecordDetailContract.ParkRecordDetailView {

    /**
     * Root of the inflated layout; setText looks views up under it, so showRecordDetail must not
     * run before onCreateView.
     */
    private View contentView;

    @Override
    public ParkRecordDetailPresenter createPresenter() {
        // Bundle.getInt gives 0 when park_id is missing, while getString gives null for a missing
        // unique_id.
        return new ParkRecordDetailPresenter(getActivity(), getArguments().getString("unique_id"),
                getArguments().getInt("park_id"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_park_record_detail, container, false);
        return contentView;
    }

    @Override
    public void showRecordDetail(ParkRecordInfo record) {
        setText(R.id.park_name_tv, record.getParkingName());
        setText(R.id.plate_num_tv, record.getPlateNo());
        // Label and value are joined with a colon and a space: the park_in_time text, then ": ",
        // then the start time.
        setText(R.id.park_in_time_tv, getString(R.string.park_in_time) + ": " + record.getParkStartTime());
        setText(R.id.park_total_time_tv, getString(R.string.park_duration) + ": " + record.getParkPeriodTime());
        // payState 1 shows the amount paid, anything else the amount still due.
        setText(R.id.fee_tv, getString(record.getPayState() == 1 ? R.string.fee_paid : R.string.fee_to_pay,
                AmountUtils.fen2yuan(record.getShouldPayTotal())));
    }

    /**
     * Looks the TextView up by id on each call instead of caching it; the id must belong to a
     * TextView in fragment_park_record_detail.
     */
    private void setText(int viewId, String text) {
        ((TextView) contentView.findViewById(viewId)).setText(text);
    }

    @Override
    public void showLoading() {
        showProgress("", true);
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void showNetworkError() {
        ToastUtils.showShortToast(getActivity(), R.string.network_not_connected, false);
    }

    @Override
    public void showServerError() {
        ToastUtils.showShortToast(getActivity(), R.string.server_or_network_error, false);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShortToast(getActivity(), msg, false);
    }
}
