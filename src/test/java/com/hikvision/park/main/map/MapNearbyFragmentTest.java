/*
 * Opens the map tab of the main screen and checks the nearby-lots list against a position set
 * through setLocation. With a position, the nearby lots are listed with their address, free spaces
 * and distance, and the city name is saved in CacheManager. Without one, the list shows the
 * location-failed text.
 */
package com.hikvision.park.main.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentTabHost;
import android.view.View;

import com.cloud.api.CacheManager;
import com.hikvision.park.AppTestCase;
import com.hikvision.park.main.MainActivity;
import com.hikvision.park.shaowu.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

public class MapNearbyFragmentTest extends AppTestCase {

    @Test
    public void listsTheLotsAroundThePositionAndCachesTheCity() {
        // At this position Central Square Parking is 0 m away with 35 free spaces, and Far Hill
        // Parking must not be listed.
        setLocation(27.34, 117.483, "Shaowu");
        View map = openMap();
        waitUntil(() -> texts(map).contains("Central Square Parking"));
        String shown = texts(map);
        assertTrue(shown.contains("Central Square Parking\n1 Central Square\n"
                + app.getString(R.string.map_free_spaces, 35) + "\n0 m\n"));
        assertTrue(shown.contains("Railway Station Parking"));
        assertFalse(shown.contains("Far Hill Parking"));
        assertEquals("Shaowu", CacheManager.getInstance(app).getCityName());
    }

    @Test
    public void withoutAPositionSaysSo() {
        // No setLocation call is made here, so no position is available.
        View map = openMap();
        waitUntil(() -> texts(map).contains(app.getString(R.string.map_location_failed)));
    }

    private static View openMap() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentTabHost tabHost = main.findViewById(android.R.id.tabhost);
        // Tab index 1 is the map tab. Idling the looper lets the tab switch finish before the
        // fragment is looked up by the map string tag.
        tabHost.getTabWidget().getChildTabViewAt(1).performClick();
        ShadowLooper.idleMainLooper();
        return main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.map)).getView();
    }
}
