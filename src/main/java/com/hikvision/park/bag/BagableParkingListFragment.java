/*
 * Lists parks that offer bag packages and leads from a chosen park to the bag order screen. The
 * presenter pushes the list into showParkingList, which builds the adapter chain and sends item
 * taps to ParkingItemClickListener. Packages for a tapped park come back through showBagPackages
 * as a picker. A picked package reaches startBagOrderCreate through ParkingPackageSelectListener.
 * The search menu item asks the presenter to open search, which comes back as showSearchPage.
 */
package com.hikvision.park.bag;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cloud.api.bean.BasePackage;
import com.cloud.api.bean.ParkingInfo;
import com.hikvision.common.base.RecyclerViewDivider;
import com.hikvision.common.util.ToastUtils;
import com.hikvision.park.common.base.BaseMvpFragment;
import com.hikvision.park.common.dialog.PackagePickerDialog;
import com.hikvision.park.search.SearchActivity;
import com.hikvision.park.shaowu.R;

import java.util.List;

public class BagableParkingListFragment extends BaseMvpFragment<BagableParkingContract.BagableParkingView, BagableParkingPresenter>
        implements BagableParkingContract.BagableParkingView{

    /**
     * Set in onCreateView. showParkingList needs it to be set before the presenter pushes a list.
     */
    private RecyclerView recyclerView;
    private View loadMoreView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public BagableParkingPresenter createPresenter() {
        return new BagableParkingPresenter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bagable_parking_list, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.bagable_parking_list_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new RecyclerViewDivider(getActivity(), 0, 1
                , getResources().getColor(R.color.navigation_divider_line_color)));

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarTitle(getString(R.string.do_bag));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.search, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.search: {
                presenter.openSearch();
                break;
            }
            default: {
                result = false;
                break;
            }
        }
        return result;
    }

    @Override
    public void showParkingList(List<ParkingInfo> parkingInfoList) {
        // A new adapter chain is built on each call, so each list the presenter pushes replaces
        // the one shown before.
        BagableParkingAdapter bagableParkingAdapter = new BagableParkingAdapter(this, getActivity()
                , R.layout.bagable_parking_list_item_layout, parkingInfoList);
        bagableParkingAdapter.setOnItemClickListener(new ParkingItemClickListener(this));

        // The empty wrapper shows the no-bagable-parking tip in place of the list when it has no
        // items.
        com.zhy.adapter.recyclerview.wrapper.EmptyWrapper emptyViewWrapper
                = new com.zhy.adapter.recyclerview.wrapper.EmptyWrapper<>(bagableParkingAdapter);
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, recyclerView, false);
        TextView emptyTipTv = (TextView) emptyView.findViewById(R.id.empty_tip_tv);
        emptyTipTv.setText(R.string.no_bagable_parking_nearby);
        emptyViewWrapper.setEmptyView(emptyView);

        // The load-more wrapper is the outermost adapter. Its footer text is set to the no-more
        // string, and no load-more callback is attached here.
        com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper loadMoreViewWrapper
                = new com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper<>(emptyViewWrapper);
        // Inflated without a parent, so the layout params of the layout's root are not applied.
        loadMoreView = LayoutInflater.from(getActivity()).inflate(R.layout.load_more, null, false);
        ((TextView)loadMoreView.findViewById(R.id.load_more_tv)).setText(R.string.no_more);
        loadMoreViewWrapper.setLoadMoreView(loadMoreView);

        recyclerView.setAdapter(loadMoreViewWrapper);
    }

    @Override
    public void showBagPackages(List<BasePackage> packages, ParkingInfo parkingInfo) {
        // Packages belong to the tapped park. ParkingPackageSelectListener keeps both, so the chosen
        // package stays paired with that park.
        PackagePickerDialog dialog = new PackagePickerDialog(getActivity(), parkingInfo.getParkId()
                , 1, getString(R.string.do_bag)
                , packages, getChildFragmentManager(), null);
        dialog.setOnPackageSelectedListener(new ParkingPackageSelectListener(this, packages, parkingInfo));
        dialog.show();
    }

    @Override
    public void showPackageNotConfigured() {
        ToastUtils.showShortToast(getActivity(), R.string.bag_package_not_config, false);
    }

    @Override
    public void showSearchPage(String cityName) {
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        intent.putExtra("locate_city", cityName);
        // business_type 1 asks the search for parks that sell bag packages (see SearchPresenter.search).
        intent.putExtra("business_type", 1);
        startActivity(intent);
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
    public void showMessage(String message) {
        ToastUtils.showShortToast(getActivity(), message, false);
    }

    /**
     * Builds the bundle BagOrderCreateFragment reads: park id, name and address from the park, and
     * duration and price from the package. No plate is passed, so the order screen falls back to
     * the session plate.
     */
    void startBagOrderCreate(BasePackage bagPackage, ParkingInfo parkingInfo) {
        Intent intent = new Intent(getActivity(), BagOrderCreateActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("parking_id", parkingInfo.getParkId());
        bundle.putString("parking_name", parkingInfo.getParkingName());
        bundle.putString("parking_addr", parkingInfo.getParkingAddr());
        bundle.putInt("duration", bagPackage.getDuration());
        bundle.putInt("price", bagPackage.getPrice());
        // Stored under the key that BagOrderCreateActivity checks. That activity throws when the
        // key is missing.
        intent.putExtra("bag_order_create_bundle", bundle);
        startActivity(intent);
    }

}
