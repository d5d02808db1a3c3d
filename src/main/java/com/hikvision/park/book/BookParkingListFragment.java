/*
 * Lists bookable parks under three tabs and opens a park's detail on tap. The presenter picks the
 * list for a tab and pushes it through showParkings or showNearbyParkings. Both copy it into
 * parkingList, which the adapter shares, then redraw and refresh the toolbar title.
 * ParkingTabListener reaches the presenter through this fragment. The id of a tapped park goes to
 * the detail screen as the int extra "park_id".
 */
package com.hikvision.park.book;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cloud.api.bean.ParkingInfo;
import com.hikvision.common.util.ToastUtils;
import com.hikvision.park.common.base.BaseMvpFragment;
import com.hikvision.park.shaowu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * List of bookable parks. Tab 0 shows the recommended parks of source type 1, tab 1 those of source
 * type 2, tab 2 the bookable parks around the device.
 */
public class BookParkingListFragment extends BaseMvpFragment<BookParkingContract.View, BookParkingListPresenter>
        implements BookParkingContract.View {

  /**
   * Parks of the shown tab, in row order; ParkingClickListener reads the tapped one.
   */
  List<ParkingInfo> parkingList = new ArrayList<>();

  TabLayout tabLayout;

  private RecyclerView recyclerView;

  @Override
  public BookParkingListPresenter createPresenter() {
    return new BookParkingListPresenter(getActivity());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_book_parking_list, container, false);
    // The three tabs come from the layout; the listener is added after them, so only user
    // switches reach the presenter.
    tabLayout = (TabLayout) view.findViewById(R.id.book_parking_tab_layout);
    // Tab positions 0 to 2 are passed on to the presenter as they are.
    tabLayout.addOnTabSelectedListener(new ParkingTabListener(this));

    // The adapter gets parkingList itself, not a copy, so the list must be changed in place and
    // never replaced by a new one.
    ParkingListAdapter adapter = new ParkingListAdapter(this, getActivity(),
        R.layout.book_parking_list_item_layout, parkingList);
    // The click listener holds this fragment, so it reads whatever parkingList holds at tap time.
    adapter.setOnItemClickListener(new ParkingClickListener(this));
    recyclerView = (RecyclerView) view.findViewById(R.id.book_parking_list_recycler_view);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView.setAdapter(adapter);
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Refreshed on every resume, since the city may have been found while the screen was away.
    presenter.updateCityTitle();
  }

  @Override
  public void showNearbyParkings(ArrayList<ParkingInfo> parkingInfos) {
    // Nearby parks are shown exactly like the recommended ones.
    showParkings(parkingInfos);
  }

  /**
   * Copies the parks, since the presenter keeps refilling its lists. The city is located
   * meanwhile, so the title is refreshed with each list.
   */
  @Override
  public void showParkings(ArrayList<ParkingInfo> parkingInfos) {
    parkingList.clear();
    parkingList.addAll(parkingInfos);
    // The whole list is redrawn because rows may have been replaced, added or removed all at once.
    recyclerView.getAdapter().notifyDataSetChanged();
    presenter.updateCityTitle();
  }

  @Override
  public void openParkDetail(Integer parkId) {
    Intent intent = new Intent(getActivity(), BookParkingDetailActivity.class);
    // parkId is unboxed here, so it must not be null; the detail screen reads it with getInt.
    intent.putExtra("park_id", parkId.intValue());
    startActivity(intent);
  }

  /**
   * Shows the city once located, the screen's name before.
   */
  @Override
  public void setTitle(String city) {
    // Null and empty both count as not yet located.
    setToolbarTitle(TextUtils.isEmpty(city) ? getString(R.string.book_park) : city);
  }

  @Override
  public void showLocationFailed() {
    // Emptied so the rows of the earlier list do not stay on screen next to the failure toast.
    parkingList.clear();
    recyclerView.getAdapter().notifyDataSetChanged();
    ToastUtils.showShortToast(getActivity(), R.string.book_location_failed, false);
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
}
