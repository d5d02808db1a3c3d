/*
 * Starts the bookable park list screen by placing its fragment in the layout container.
 */
package com.hikvision.park.book;

import android.os.Bundle;

import com.hikvision.common.util.ActivityUtils;
import com.hikvision.park.common.base.BaseActivity;
import com.hikvision.park.shaowu.R;

/**
 * Hosts BookParkingListFragment in ui_container; no intent extras are needed.
 */
public class BookParkingListActivity extends BaseActivity {

  @Override
  protected void initData(Bundle savedInstanceState) {
    // Set first so that ui_container exists when the fragment is added.
    setContentView(R.layout.activity_book_parking_list);
    // A new fragment with no arguments; the list fragment needs none.
    ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
        new BookParkingListFragment(), R.id.ui_container);
  }

  @Override
  protected void initViews() {

  }

  @Override
  protected void initListeners() {

  }
}
