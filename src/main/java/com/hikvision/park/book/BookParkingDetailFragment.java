/*
 * Shows a bookable park's details and packages, and reloads both each time the screen resumes.
 * onCreateView binds the four widgets, and onResume asks the presenter using the park id from the
 * arguments. The presenter's two callbacks then call showParkingInfo and showPackages separately,
 * in whatever order the answers arrive. The loading and error methods turn the presenter's state
 * into a progress dialog and short toasts.
 */
package com.hikvision.park.book;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cloud.api.bean.BasePackage;
import com.cloud.api.bean.ParkingInfo;
import com.hikvision.common.util.AmountUtils;
import com.hikvision.common.util.TimeTransUtils;
import com.hikvision.common.util.ToastUtils;
import com.hikvision.park.common.base.BaseMvpFragment;
import com.hikvision.park.shaowu.R;

import java.util.List;

/**
 * Detail of a bookable park, the one under "park_id" in the arguments: name, address, free book
 * spaces and one line per book package.
 */
public class BookParkingDetailFragment extends BaseMvpFragment<BookParkingDetailContract.View, BookParkingDetailPresenter>
    implements BookParkingDetailContract.View {

  private TextView nameTv;
  private TextView addrTv;
  private TextView leftSpaceTv;
  private LinearLayout packageLayout;

  @Override
  public BookParkingDetailPresenter createPresenter() {
    return new BookParkingDetailPresenter(getActivity());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_book_parking_detail, container, false);
    nameTv = (TextView) view.findViewById(R.id.parking_name_tv);
    addrTv = (TextView) view.findViewById(R.id.parking_addr_tv);
    leftSpaceTv = (TextView) view.findViewById(R.id.left_book_space_tv);
    packageLayout = (LinearLayout) view.findViewById(R.id.book_package_layout);
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    setToolbarTitle(getString(R.string.book_parking_detail));
    // Runs on every resume, so returning to the screen fetches again; getInt gives 0 when
    // "park_id" is missing from the arguments.
    presenter.loadParkingDetail(getArguments().getInt("park_id"));
  }

  @Override
  public void showParkingInfo(ParkingInfo parkingInfo) {
    nameTv.setText(parkingInfo.getParkingName());
    addrTv.setText(parkingInfo.getParkingAddr());
    // The format string takes the free book space count as its only argument.
    leftSpaceTv.setText(getString(R.string.book_left_space_format,
        parkingInfo.getLeftBookSpaceNum()));
  }

  /**
   * A book package's duration is in seconds; its price is in fen.
   */
  @Override
  public void showPackages(List<BasePackage> packages) {
    // Old rows are removed first, so a reload after resume replaces the packages instead of adding
    // a second copy.
    packageLayout.removeAllViews();
    for (BasePackage bookPackage : packages) {
      // One plain TextView per package: the duration text, three spaces, then the yuan price; for
      // example, 500 fen is passed in and turned into yuan, 5 of them.
      TextView packageTv = new TextView(getActivity());
      packageTv.setText(TimeTransUtils.transSecondsToHm(getResources(),
          bookPackage.getDuration()) + "   " + getString(R.string.yuan,
          AmountUtils.fen2yuan(bookPackage.getPrice())));
      packageLayout.addView(packageTv);
    }
  }

  @Override
  public void showLoading() {
    // An empty message is passed, so only the spinner is asked for.
    showProgress("", true);
  }

  @Override
  public void hideLoading() {
    hideProgress();
  }

  @Override
  public void showNetworkError() {
    // No connection and a server failure get different texts.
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
