/*
 * Walks parking registration from the home grid. The registration screen lists the default plate
 * first and refuses an empty berth number with a toast. Once a berth number is entered, it looks
 * up lots for it, and registering at the picked lot closes the screen. A new main screen's grid
 * then shows Parking Now at position 2.
 */
package com.hikvision.park.parkingregist.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.hikvision.park.AppTestCase;
import com.hikvision.park.main.MainActivity;
import com.hikvision.park.shaowu.R;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ParkingRegistTest extends AppTestCase {

    @Test
    public void registersTheDefaultPlateAtThePickedLot() {
        signIn();
        MainActivity main = tapHomeGrid(R.string.vehicle_regist);
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        ParkingRegistActivity regist = next(main, ParkingRegistActivity.class);
        assertTrue(texts(regist.findViewById(R.id.ui_container)).startsWith("闽H12345\n"));

        // With the berth field empty, next must stop on the device, and the toast can be read at
        // once without waiting.
        regist.findViewById(R.id.next_btn).performClick();
        assertEquals("Please enter the berth number", toast());

        ((EditText) regist.findViewById(R.id.berth_num_et)).setText("A001");
        regist.findViewById(R.id.next_btn).performClick();
        ListView lots = regist.findViewById(R.id.parking_lv);
        waitUntil(() -> lots.getAdapter() != null);
        // The lot list holds names; position 1 is the lot picked below.
        assertEquals("Riverside Street Parking", lots.getItemAtPosition(1));
        lots.performItemClick(null, 1, 1);
        waitUntil(regist::isFinishing);
        assertEquals("Parking registered", toast());
        // Exactly one berth-number lookup was made, so the empty-field click sent none.
        assertEquals(1, server.requestCount("v1/mobile/getParkingListByBerthNum"));

        GridView grid = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.grid_view);
        // The new grid must reflect the registration just made.
        waitUntil(() -> ((Map<?, ?>) grid.getItemAtPosition(2)).containsValue("Parking Now"));
    }
}
