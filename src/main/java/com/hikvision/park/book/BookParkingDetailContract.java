/*
 * Declares the view side of the bookable park detail screen: the book package view plus a way to
 * show the park.
 */
package com.hikvision.park.book;

import com.cloud.api.bean.ParkingInfo;

/**
 * The detail of a bookable park: the park itself and its book packages.
 */
public class BookParkingDetailContract {

  interface View extends BookPackageContract.View {

    void showParkingInfo(ParkingInfo parkingInfo);
  }

}
