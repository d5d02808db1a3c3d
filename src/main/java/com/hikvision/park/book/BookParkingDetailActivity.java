package com.hikvision.park.book;

import android.os.Bundle;

import com.hikvision.park.common.base.BaseActivity;
import com.hikvision.park.shaowu.R;

/**
 * Detail of a bookable park, opened with the park's "park_id" extra.
 */
public class BookParkingDetailActivity extends BaseActivity {

  @Override
  protected void initData(Bundle savedInstanceState) {
    setContentView(R.layout.activity_book_parking_detail);
    initToolbar(getString(R.string.book_parking_detail));
  }

  @Override
  protected void initViews() {

  }

  @Override
  protected void initListeners() {

  }
}
