/*
 * MVP view of the nearby lots. onCreateView builds a vertical RecyclerView with no adapter and
 * finds the failure notice. The presenter from createPresenter then fills the list through
 * showParkingList or reveals the notice through showLocationFailed. The remaining BaseView calls
 * become toasts and a progress dialog.
 */
package com.hikvision.park.main.map;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cloud.api.bean.ParkingInfo;
import com.hikvision.common.util.ToastUtils;
import com.hikvision.park.common.base.BaseMvpFragment;
import com.hikvision.park.shaowu.R;

import java.util.List;

/**
 * Map tab: the parking lots near the device's position.
 */
public class MapNearbyFragment extends BaseMvpFragment<MapNearbyContract.MapNearbyView, MapNearbyPresenter>
        implements MapNearbyContract.MapNearbyView {

    /**
     * Both views are bound in onCreateView and used by the presenter's callbacks.
     */
    private RecyclerView recyclerView;
    private View locationFailedTv;

    @Override
    public MapNearbyPresenter createPresenter() {
        return new MapNearbyPresenter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map_nearby, container, false);
        locationFailedTv = view.findViewById(R.id.location_failed_tv);
        recyclerView = (RecyclerView) view.findViewById(R.id.map_parking_recycler_view);
        // A RecyclerView lays out nothing without a layout manager, so one is set before any
        // adapter arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume rather than once, so the title is put back whenever this tab
        // returns.
        setToolbarTitle(getString(R.string.map));
    }

    @Override
    public void showParkingList(List<ParkingInfo> parkingInfoList) {
        // A successful list hides a notice left by an earlier failed attempt.
        locationFailedTv.setVisibility(View.GONE);
        // A new adapter is built for each result instead of the old one being updated.
        recyclerView.setAdapter(new MapParkingAdapter(getActivity(), parkingInfoList));
    }

    @Override
    public void showLocationFailed() {
        // Only the notice is shown; a list from an earlier attach stays in place.
        locationFailedTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShortToast(getActivity(), msg, false);
    }

    @Override
    public void showLoading() {
        // Passes true where the sign-in form passes false.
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
}
