/*
 * Starts the bookable park detail screen by adding its fragment to the layout container.
 */
package com.hikvision.park.book;

import android.os.Bundle;

import com.hikvision.common.util.ActivityUtils;
import com.hikvision.park.common.base.BaseActivity;
import com.hikvision.park.shaowu.R;

/**
 * Hosts BookParkingDetailFragment, passing it the intent's "park_id" extra.
 */
public class BookParkingDetailActivity extends BaseActivity {

  @Override
  protected void initData(Bundle savedInstanceState) {
    setContentView(R.layout.activity_book_parking_detail);
    BookParkingDetailFragment fragment = new BookParkingDetailFragment();
    // All extras are handed over as arguments, so the fragment reads "park_id" from its own
    // arguments.
    fragment.setArguments(getIntent().getExtras());
    // The content view is set first so that ui_container exists when the fragment goes into it.
    ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.ui_container);
  }

  @Override
  protected void initViews() {

  }

  @Override
  protected void initListeners() {

  }
}
