/*
 * Displays the unpaid records in a RecyclerView and turns presenter calls into UI: a new adapter
 * per list, a progress dialog while loading, and toasts for errors and messages. The presenter
 * comes from createPresenter and loads the bills as soon as its view is attached; taps on rows go
 * to BillItemClickListener.
 */
package com.hikvision.park.user.park.pay;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cloud.api.bean.ParkRecordInfo;
import com.hikvision.common.base.RecyclerViewDivider;
import com.hikvision.common.util.ToastUtils;
import com.hikvision.park.common.base.BaseMvpFragment;
import com.hikvision.park.shaowu.R;

import java.util.List;

/**
 * The signed-in user's records still to pay; tapping one pays it.
 */
public class ParkingPayFragment extends BaseMvpFragment<ParkingPayContract.ParkingPayView, ParkingPayPresenter>
        implements ParkingPayContract.ParkingPayView {

    private RecyclerView recyclerView;

    @Override
    public ParkingPayPresenter createPresenter() {
        return new ParkingPayPresenter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout's root is itself the RecyclerView, so it is cast and returned
        // directly as the fragment's view.
        recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_parking_pay, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new RecyclerViewDivider(getActivity(), 0, 1,
                getResources().getColor(R.color.navigation_divider_line_color)));
        return recyclerView;
    }

    /**
     * Builds a new adapter on each call, replacing the previous list.
     */
    @Override
    public void showBills(List<ParkRecordInfo> bills) {
        // The adapter keeps this fragment so that each row can read string resources through it.
        BillListAdapter adapter = new BillListAdapter(this, bills);
        adapter.setOnItemClickListener(new BillItemClickListener(this));
        recyclerView.setAdapter(adapter);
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
        // Shows the text as given; BillOrderCallback passes the payment provider's failure reason
        // here.
        ToastUtils.showShortToast(getActivity(), msg, false);
    }
}
