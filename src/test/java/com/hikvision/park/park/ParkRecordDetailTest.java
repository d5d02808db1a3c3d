/*
 * Registers the signed-in user's plate at lot 4 through ApiClient. It then checks that the home
 * grid's third entry turns into Parking Now and opens a detail screen showing the lot, plate,
 * duration and amount due.
 */
package com.hikvision.park.park;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;

import com.cloud.api.ApiClient;
import com.hikvision.park.AppTestCase;
import com.hikvision.park.main.MainActivity;
import com.hikvision.park.shaowu.R;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ParkRecordDetailTest extends AppTestCase {

    @Test
    public void homeGridOpensTheDetailOfTheParkedVehicle() {
        signIn();
        await(ApiClient.getInstance(app).registerBerthByInput(4, "C001", "闽H12345", 1, null));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = main.findViewById(R.id.grid_view);
        // Waits for grid position 2 to change its label once the server reports the registered
        // berth.
        waitUntil(() -> ((Map<?, ?>) grid.getItemAtPosition(2)).containsValue("Parking Now"));
        grid.performItemClick(null, 2, 2);
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        View detail = next(main, ParkRecordDetailActivity.class).findViewById(R.id.ui_container);
        // The ¥ sign is taken as the mark that the fee line has loaded.
        waitUntil(() -> texts(detail).contains("¥"));
        // The park-in time depends on when the berth was registered, so replaceFirst drops that
        // line before comparing. Registration happened moments ago, which gives 0h00m and ¥0.
        assertEquals("Riverside Street Parking\n闽H12345\nDuration: 0h00m\nTo pay ¥0\n",
                texts(detail).replaceFirst("Park-in time: 20.*\n", ""));
    }
}
