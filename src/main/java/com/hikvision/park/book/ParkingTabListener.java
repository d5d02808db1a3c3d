/*
 * Turns a user's tab choice into a presenter call; it only reacts to newly selected tabs.
 */
package com.hikvision.park.book;

import android.support.design.widget.TabLayout;

class ParkingTabListener implements TabLayout.OnTabSelectedListener {

  final BookParkingListFragment fragment;

  ParkingTabListener(BookParkingListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    // Position 0, 1 or 2 picks the tab's list; reselecting the current tab calls nothing, so it
    // does not reload.
    fragment.presenter.showTab(tab.getPosition());
  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {
  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {
  }
}
