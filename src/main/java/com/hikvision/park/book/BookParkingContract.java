/*
 * Callbacks that BookParkingListPresenter drives on its screen: the first list and the per-tab
 * parking lists, opening a parking's detail, the city title and the location failure notice.
 */
package com.hikvision.park.book;

import com.cloud.api.bean.ParkingInfo;
import com.hikvision.park.common.base.BaseView;

import java.util.ArrayList;

public class BookParkingContract {

  interface View extends BaseView {

    void showNearbyParkings(ArrayList<ParkingInfo> parkingInfos);

    void showParkings(ArrayList<ParkingInfo> parkingInfos);

    void openParkDetail(Integer parkId);

    void setTitle(String city);

    void showLocationFailed();

  }
}
