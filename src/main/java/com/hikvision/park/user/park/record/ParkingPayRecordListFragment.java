/*
 * Shows the user's parking payment records as a paged list and acts as the record view for
 * ParkingPayRecordPresenter. The presenter owns the records list; showRecords wraps it in a row
 * adapter, an empty-state wrapper and a load-more footer, and later pages or reloads only call
 * refreshList on that adapter chain. Row taps and footer requests go back to the presenter through
 * small listener classes that hold this fragment.
 */
package com.hikvision.park.user.park.record;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cloud.api.bean.ParkRecordInfo;
import com.hikvision.common.base.RecyclerViewDivider;
import com.hikvision.common.util.AmountUtils;
import com.hikvision.common.util.ToastUtils;
import com.hikvision.park.common.base.BaseMvpFragment;
import com.hikvision.park.common.session.PlateColorUtils;
import com.hikvision.park.park.ParkRecordDetailActivity;
import com.hikvision.park.shaowu.R;

import java.util.List;

/**
 * @title 缴费记录的Fragment
 */
public class ParkingPayRecordListFragment extends BaseMvpFragment<ParkingPayRecordListContract.ParkingPayRecordView, ParkingPayRecordPresenter>
        implements ParkingPayRecordListContract.ParkingPayRecordView {
    private RecyclerView recyclerView;
    private View loadMoreView;
    /**
     * Created once with the fragment and attached to every record adapter that showRecords builds.
     */
    private com.zhy.adapter.recyclerview.MultiItemTypeAdapter.OnItemClickListener itemClickListener = new ParkRecordItemClickListener(this);

    @Override
    public ParkingPayRecordPresenter createPresenter() {
        // The type argument makes fragment.presenter a ParkingPayRecordPresenter, so the record
        // listeners call it without a cast.
        return newPresenter();
    }

    /**
     * Passes the hosting activity as the presenter's context; before the fragment is attached
     * getActivity() returns null.
     */
    public ParkingPayRecordPresenter newPresenter() {
        return new ParkingPayRecordPresenter(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_parking_pay_record_list, container, false);
        recyclerView = contentView.findViewById(R.id.parking_pay_record_list_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new RecyclerViewDivider(getActivity(), 0, 0, 0));
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarTitle(getString(R.string.park_record));
    }

    @Override
    public void showRecordDetail(ParkRecordInfo record) {
        // The ids travel inside one nested Bundle under park_record_detail_bundle, so the detail
        // screen has to read that bundle before unique_id and park_id.
        Intent intent = new Intent(getActivity(), ParkRecordDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("unique_id", record.getUniqueId());
        bundle.putInt("park_id", record.getParkId());
        intent.putExtra("park_record_detail_bundle", bundle);
        getActivity().startActivity(intent);
    }

    @Override
    public void showRecords(List<ParkRecordInfo> records) {
        com.zhy.adapter.recyclerview.CommonAdapter<ParkRecordInfo> recordAdapter = new
                ParkRecordListAdapter(this,
                getActivity(), R.layout.park_record_list_item_layout, records);
        recordAdapter.setOnItemClickListener(itemClickListener);

        com.zhy.adapter.recyclerview.wrapper.EmptyWrapper<ParkRecordInfo> emptyWrapper = new com.zhy.adapter.recyclerview.wrapper.EmptyWrapper<>(recordAdapter);
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, recyclerView, false);
        TextView emptyTipTv = emptyView.findViewById(R.id.empty_tip_tv);
        emptyTipTv.setText(R.string.no_park_record);
        emptyWrapper.setEmptyView(emptyView);

        com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper<ParkRecordInfo> loadMoreWrapper = new com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper<>(emptyWrapper);
        // Kept in a field, inflated without a parent, so showNoMore can rewrite its text later; a
        // new footer replaces it each time showRecords runs.
        loadMoreView = LayoutInflater.from(getActivity()).inflate(R.layout.load_more, null, false);
        loadMoreWrapper.setLoadMoreView(loadMoreView);
        loadMoreWrapper.setOnLoadMoreListener(new LoadMoreListener(this));
        recyclerView.setAdapter(loadMoreWrapper);
    }

    /**
     * Fills one row; the fee appears only for a finished record (isFinished 1): a total of 0 shows
     * the free text, any other total shows the currency sign followed by the fen2yuan conversion,
     * and an unfinished record gets an empty fee.
     */
    void bindItem(com.zhy.adapter.recyclerview.base.ViewHolder holder, ParkRecordInfo record) {
        holder.setText(R.id.park_name_tv, record.getParkingName());
        holder.setText(R.id.plate_num_tv, record.getPlateNo());
        holder.setText(R.id.plate_color_tv, PlateColorUtils.getPlateColorName(getActivity(), record.getPlateColor()));
        holder.setText(R.id.park_total_time_tv, record.getParkPeriodTime());
        holder.setText(R.id.park_in_time_tv, getString(R.string.park_in_time) + ": " + record.getParkStartTime());
        holder.setText(R.id.fee_tv, record.getIsFinished() == 1 ? (record.getShouldPayTotal() == 0 ? getString(R.string.free) : getString(R.string.rmb_sign) +
                AmountUtils.fen2yuan(record.getShouldPayTotal())) : "");
        // Visibility is set on each bind, so the fee view is shown whatever state a recycled row
        // had.
        holder.setVisible(R.id.fee_tv, true);

    }

    @Override
    public void refreshList() {
        // Notifies the outermost adapter, the load-more wrapper, which redraws rows and footer;
        // showRecords must have set it first.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showNoMore() {
        // Only the footer's text changes; the footer itself stays in the list.
        TextView loadMoreTv = loadMoreView.findViewById(R.id.load_more_tv);
        loadMoreTv.setText(R.string.no_more);
    }

    /**
     * Progress and error callbacks map the base view contract onto the base fragment's progress
     * dialog and short toasts.
     */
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
