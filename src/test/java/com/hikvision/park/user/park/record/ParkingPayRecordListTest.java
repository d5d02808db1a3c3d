/*
 * Checks the parking-record list reached from the Mine tab: row content, paging with a footer, the
 * empty tip and opening a record's detail. openRecords builds the main screen, switches to tab 2,
 * clicks the record entry, stores the started list activity in the activity field and waits for
 * the first rows. row scrolls a position into view before reading it, because a RecyclerView binds
 * only rows near the screen. Tests call openRecords before reading activity.
 */
package com.hikvision.park.user.park.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cloud.api.ApiClient;
import com.cloud.api.CacheManager;
import com.hikvision.park.AppTestCase;
import com.hikvision.park.main.MainActivity;
import com.hikvision.park.park.ParkRecordDetailActivity;
import com.hikvision.park.shaowu.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

public class ParkingPayRecordListTest extends AppTestCase {

    /**
     * Set by openRecords; it is null until that has run.
     */
    private ParkingPayRecordListActivity activity;

    /** The signed-in user's records screen, opened from the Mine tab, once its first page is shown. */
    private RecyclerView openRecords() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        // Idling the looper commits the tab switch so park_record_item exists before it is
        // clicked.
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.park_record_item).performClick();
        activity = next(main, ParkingPayRecordListActivity.class);
        RecyclerView list = activity.findViewById(R.id.parking_pay_record_list_rv);
        // Any bound child means the first page has been shown.
        waitUntil(() -> list.getChildCount() > 0);
        return list;
    }

    /** Scrolls the row at this adapter position into sight and returns it. */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // scrollToPosition only asks for a layout, so this waits until a holder exists for that
        // position.
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void recordsShowLotPlateTimesAndFee() {
        signIn();
        RecyclerView list = openRecords();
        assertEquals("Parking Records\n", texts(activity.findViewById(R.id.toolbar)));
        // Row 0 lists lot, fee, plate, plate type, duration and park-in time in that order.
        assertEquals("Railway Station Parking\n¥2\n闽H6789D\nNew Energy\n1h55m\nPark-in time: 2024-05-25 08:25:00\n",
                texts(row(list, 0)));
        // record 21 is finished and free
        assertTrue(texts(row(list, 4)).startsWith("Central Square Parking\nFree\n"));
    }

    @Test
    public void loadMoreAppendsTheSecondPageThenSaysNoMore() {
        signIn();
        RecyclerView list = openRecords();
        // Bringing position 20 into view starts loading the next page.
        row(list, 20);
        // 26 items means the second page was appended, with the footer last at position 25.
        waitUntil(() -> list.getAdapter().getItemCount() == 26);
        assertTrue(texts(row(list, 24)).contains("2024-05-01 08:01:00"));
        View footer = row(list, 25);
        // The footer changes to the no-more text once the server has nothing left.
        waitUntil(() -> texts(footer).equals("No more\n"));
    }

    @Test
    public void aUserWithoutRecordsSeesTheEmptyTip() {
        ApiClient api = ApiClient.getInstance(app);
        await(api.getVerificationCode("13900000001"));
        await(api.register("13900000001", PASSWORD, server.getLastSmsCode()));
        // server.signIn returns a token for the new account, which is stored directly. With no
        // records, position 0 holds the empty tip.
        CacheManager.getInstance(app).saveToken(server.signIn("13900000001"));
        assertEquals("No parking record yet\n", texts(row(openRecords(), 0)));
    }

    @Test
    public void recordRowOpensItsDetail() {
        signIn();
        // Clicking row 0 opens its detail, whose toolbar title comes first among the texts in the
        // window's decor view.
        row(openRecords(), 0).performClick();
        ParkRecordDetailActivity detail = next(activity, ParkRecordDetailActivity.class);
        waitUntil(() -> texts(detail.getWindow().getDecorView()).contains("¥"));
        assertEquals("Parking Record Details\nRailway Station Parking\n闽H6789D\nPark-in time: 2024-05-25 08:25:00\n"
                + "Duration: 1h55m\nTo pay ¥2\n", texts(detail.getWindow().getDecorView()));
    }
}
