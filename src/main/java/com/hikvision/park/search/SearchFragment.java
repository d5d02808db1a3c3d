/*
 * Builds the search form in onCreateView and implements the search view for SearchPresenter. A
 * search goes from SearchClickListener to the presenter, and its result comes back to
 * showParkingList. A row tap goes through ResultClickListener to requestPackages. showBagPackages
 * then opens a picker whose choice calls startBagOrderCreate. Errors and messages are toasts that
 * leave the screen open.
 */
package com.hikvision.park.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cloud.api.bean.BasePackage;
import com.cloud.api.bean.ParkingInfo;
import com.hikvision.common.base.RecyclerViewDivider;
import com.hikvision.common.util.ToastUtils;
import com.hikvision.park.bag.BagOrderCreateActivity;
import com.hikvision.park.bag.BagableParkingAdapter;
import com.hikvision.park.common.base.BaseMvpFragment;
import com.hikvision.park.common.dialog.PackagePickerDialog;
import com.hikvision.park.shaowu.R;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.List;

/**
 * Park search: a keyword, the matching parks, and for a tapped park its bag packages, as on the bag
 * park list.
 */
public class SearchFragment extends BaseMvpFragment<SearchContract.SearchView, SearchPresenter>
        implements SearchContract.SearchView {

    /**
     * Package-private so SearchClickListener can read the keyword.
     */
    EditText keywordEt;
    private RecyclerView recyclerView;

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        keywordEt = (EditText) view.findViewById(R.id.search_keyword_et);
        // The listener reads the field and the fragment arguments when clicked, so it can be
        // attached before any search.
        view.findViewById(R.id.search_btn).setOnClickListener(new SearchClickListener(this));
        recyclerView = (RecyclerView) view.findViewById(R.id.search_result_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Draws a divider line between result rows in the navigation divider color.
        recyclerView.addItemDecoration(new RecyclerViewDivider(getActivity(), 0, 1
                , getResources().getColor(R.color.navigation_divider_line_color)));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume rather than once, so the title is applied again each time the
        // fragment comes back to the foreground.
        setToolbarTitle(getString(R.string.search));
    }

    @Override
    public void showParkingList(List<ParkingInfo> parkingInfoList) {
        // A new adapter is built for every result, replacing the old rows. Row positions match the
        // list passed in, which is the presenter's parkings, and ResultClickListener relies on
        // that.
        BagableParkingAdapter adapter = new BagableParkingAdapter(this, getActivity()
                , R.layout.bagable_parking_list_item_layout, parkingInfoList);
        // The listener is set on the inner adapter, so positions are those of the data list, not
        // of the wrapper.
        adapter.setOnItemClickListener(new ResultClickListener(this));
        // EmptyWrapper shows the empty view when the list has no items, so a search with no match
        // shows the search_no_result text instead of a blank list.
        EmptyWrapper emptyWrapper = new EmptyWrapper<>(adapter);
        // Inflated with recyclerView as parent but not attached, so it gets layout params from the
        // list while the wrapper decides where it goes.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, recyclerView, false);
        ((TextView) emptyView.findViewById(R.id.empty_tip_tv)).setText(R.string.search_no_result);
        emptyWrapper.setEmptyView(emptyView);
        recyclerView.setAdapter(emptyWrapper);
    }

    @Override
    public void showBagPackages(List<BasePackage> packages, ParkingInfo parkingInfo) {
        // Built with the park id, the do_bag button text, the packages and the child fragment
        // manager, so the dialog's fragments are tied to this fragment.
        PackagePickerDialog dialog = new PackagePickerDialog(getActivity(), parkingInfo.getParkId()
                , 1, getString(R.string.do_bag)
                , packages, getChildFragmentManager(), null);
        // The listener keeps the same list and park, so the picked index maps back to a package of
        // this park.
        dialog.setOnPackageSelectedListener(new PackageChosenListener(this, packages, parkingInfo));
        dialog.show();
    }

    @Override
    public void showPackageNotConfigured() {
        // Shown instead of a picker when the park has no packages; nothing else changes on screen.
        ToastUtils.showShortToast(getActivity(), R.string.bag_package_not_config, false);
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
        // A toast only; the last results stay in the list.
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
     * Opens the order screen for the park and package, with the same bundle as the bag park list.
     */
    void startBagOrderCreate(BasePackage bagPackage, ParkingInfo parkingInfo) {
        // Everything the order screen needs is copied into one bundle under
        // bag_order_create_bundle. Duration and price come from the package; the id, name and
        // address come from the park.
        Intent intent = new Intent(getActivity(), BagOrderCreateActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("parking_id", parkingInfo.getParkId());
        bundle.putString("parking_name", parkingInfo.getParkingName());
        bundle.putString("parking_addr", parkingInfo.getParkingAddr());
        bundle.putInt("duration", bagPackage.getDuration());
        bundle.putInt("price", bagPackage.getPrice());
        intent.putExtra("bag_order_create_bundle", bundle);
        startActivity(intent);
    }
}
