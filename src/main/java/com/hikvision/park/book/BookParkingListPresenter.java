/*
 * Drives the bookable parking list screen. On first attach it requests the parking list split by
 * source type and starts a background location task, then serves three tabs from shared state. The
 * callbacks fill typeOneParkings, typeTwoParkings and pagedParkings, while LocationWaitTask writes
 * city and location from another thread. showTab reads these to choose between cached data, a
 * network fetch and the location failure message.
 */
package com.hikvision.park.book;

import android.content.Context;

import com.baidu.mapapi.model.LatLng;
import com.cloud.api.bean.ParkingInfo;
import com.hikvision.park.common.base.BasePresenter;
import com.hikvision.park.common.session.FilterParamUtils;
import com.hikvision.park.common.third.location.LocationHelper;

import java.util.ArrayList;
import java.util.List;

public class BookParkingListPresenter extends BasePresenter<BookParkingContract.View> {

  /**
   * LocationWaitTask writes this on its own thread and the UI thread reads it, hence volatile. It
   * stays null until a fix with a non-empty city arrives.
   */
  volatile String city;

  volatile LatLng location;

  ArrayList<ParkingInfo> typeTwoParkings = new ArrayList<>();

  ArrayList<ParkingInfo> typeOneParkings = new ArrayList<>();

  ArrayList<ParkingInfo> pagedParkings = new ArrayList<>();

  /**
   * MoreParkingCallback clears this after the first location-based response, so tab 2 fetches only
   * once and afterwards shows pagedParkings.
   */
  boolean firstPage = true;

  private boolean firstAttach = true;

  LocationHelper locator = new LocationHelper();

  private Thread locationThread;

  public BookParkingListPresenter(Context context) {
    super(context);
    locator.init(context);
  }

  @Override
  protected void attachView(BookParkingContract.View view) {
    super.attachView(view);
    // The firstAttach guard stops a re-attach from requesting the list again or starting a second
    // location thread.
    if (firstAttach) {
      firstAttach = false;
      requestParkingList();
      locator.start();
      startLocating();
    }
  }

  @Override
  protected void detachView() {
    super.detachView();
    locator.stop();
    // Interrupting ends LocationWaitTask early if it is sleeping between attempts.
    locationThread.interrupt();
  }

  /**
   * 开始定位
   */
  private void startLocating() {
    locationThread = new Thread(new LocationWaitTask(this));
    locationThread.start();
  }

  /**
   * 获取停车场列表
   */
  private void requestParkingList() {
    getView().showLoading();
    addSubscription(apiClient.getBookParkingList()
        .subscribe(createSubscriber(new NearbyParkingCallback(this), getView(), false)));
  }

  /**
   * 拉取附近停车场列表
   *
   * @param location 位置信息
   */
  private void fetchParksByLocation(LatLng location) {
    getView().showLoading();
    addSubscription(apiClient.getParkingList(String.valueOf(location.latitude),
        String.valueOf(location.longitude), 0,
        FilterParamUtils.getFilterParams(2), 0, 0)
        .subscribe(createSubscriber(new MoreParkingCallback(this), getView(), false)));
  }

  /**
   * 按来源类型对停车场分类
   */
  void classifyParkings(List<ParkingInfo> parkingInfos) {
    // This method only appends, so callers clear the lists first. Entries with a null or any other
    // source type are dropped: types [1, 2, null, 3] leave one entry in each list.
    for (int i = 0; i < parkingInfos.size(); i++) {
      ParkingInfo parkingInfo = parkingInfos.get(i);
      if (parkingInfo.getSourceType() != null) {
        if (parkingInfo.getSourceType() == 1) {
          typeOneParkings.add(parkingInfo);
        } else if (parkingInfo.getSourceType() == 2) {
          typeTwoParkings.add(parkingInfo);
        }
      }
    }
  }

  public void showTab(int position) {
    switch (position) {
      case 0:
        getView().showParkings(typeOneParkings);
        break;
      case 1:
        getView().showParkings(typeTwoParkings);
        break;
      case 2:
        // If location is still null here, for example because all three location attempts missed,
        // the failure view is shown instead of sending a request.
        if (firstPage) {
          if (null == location) {
            getView().showLocationFailed();
          } else {
            fetchParksByLocation(location);
          }
        } else {
          getView().showParkings(pagedParkings);
        }
        break;
      default:
        break;
    }
  }

  /**
   * 打开停车场详情
   *
   * @param parkId 停车场id
   */
  public void openParkDetail(Integer parkId) {
    getView().openParkDetail(parkId);
  }

  public void updateCityTitle() {
    getView().setTitle(city);
  }

}
