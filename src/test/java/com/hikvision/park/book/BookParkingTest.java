/*
 * Drives the booking screens against the test server. Each test first calls open(), which signs
 * in, opens the list from Home, keeps the activity and its list fragment in fields and waits for
 * tab 0's rows. The tests then read the screen as text joined by newlines. Tabs 1 and 2 change
 * which lots are listed, and tab 2 needs a known location and adds a distance to each row.
 */
package com.hikvision.park.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.hikvision.park.AppTestCase;
import com.hikvision.park.shaowu.R;

import org.junit.Test;

public class BookParkingTest extends AppTestCase {

  /**
   * Set by open() and read by every test and by screen(), so open() must run before either is
   * used.
   */
  private BookParkingListActivity activity;
  private BookParkingListFragment fragment;

  @Test
  public void tabsSplitBySourceTypeAndNearbyListsLotsWithDistance() {
    setLocation(27.34, 117.48, "Shaowu");
    open();
    assertFalse(screen().contains("Railway Station Parking"));
    // Tab 2 is selected only after the presenter holds a location; selecting it earlier would take
    // the location-failed path tested below.
    waitUntil(() -> fragment.presenter.location != null);

    fragment.tabLayout.getTabAt(1).select();
    // Tab 1 keeps only the railway lot and its space count, and the header's first line is the
    // place passed to setLocation.
    waitUntil(() -> screen().contains("Railway Station Parking\n3\n"));
    assertFalse(screen().contains("Central Square Parking"));
    assertTrue(screen().startsWith("Shaowu\n"));

    fragment.tabLayout.getTabAt(2).select();
    // Distances under a kilometre print in whole metres and longer ones in kilometres with one
    // decimal, as 296 m and 2.0 km show.
    waitUntil(() -> screen().contains("Central Square Parking\n5\n296 m\n"));
    assertTrue(screen().contains("Railway Station Parking\n3\n2.0 km\n"));
  }

  @Test
  public void nearbyTabWithoutPositionShowsLocationFailed() {
    open();
    fragment.tabLayout.getTabAt(2).select();
    // No location was set here, so selecting tab 2 toasts the failure and the lots shown by tab 0
    // disappear.
    assertEquals(app.getString(R.string.book_location_failed), toast());
    waitUntil(() -> !screen().contains("Central Square Parking"));
  }

  @Test
  public void rowOpensDetailWithPackages() {
    open();
    RecyclerView list = activity.findViewById(R.id.book_parking_list_recycler_view);
    list.getChildAt(0).performClick();
    BookParkingDetailActivity detail = next(activity, BookParkingDetailActivity.class);
    waitUntil(() -> texts(detail.getWindow().getDecorView()).contains("2 h   9 yuan"));
    assertEquals(app.getString(R.string.book_parking_detail) + "\nCentral Square Parking\n"
        + "1 Central Square\nBookable spaces left: 5\nBook packages\n1 h   5 yuan\n2 h   9 yuan\n",
        texts(detail.getWindow().getDecorView()));
  }

  /** Signs in, opens the book screen from Home and waits for tab 0's rows. */
  private void open() {
    signIn();
    activity = openFromHome(R.string.book_park, BookParkingListActivity.class);
    fragment = (BookParkingListFragment) activity.getSupportFragmentManager()
        .findFragmentById(R.id.ui_container);
    // Waiting for the first lot's row gives every test the same loaded tab 0 to start from.
    waitUntil(() -> screen().contains("Central Square Parking\n5\n"));
  }

  private String screen() {
    return texts(activity.getWindow().getDecorView());
  }
}
