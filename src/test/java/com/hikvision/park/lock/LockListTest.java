/*
 * Exercises the parking-lock lists against the LockWorld Bluetooth simulator. The public static
 * helpers are shared with the control and detail tests. openManaged goes from Home to the user's
 * list and on to the managed list, row waits for a lock's alias and returns its row, and
 * confirmDialog accepts the latest dialog. The tests cover sorting the user list by sightings,
 * opening and deleting locks from the managed list, and adding a lock by scanning its code once
 * the camera is allowed.
 */
package com.hikvision.park.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.cloud.api.ApiClient;
import com.cloud.api.bean.HikLock;
import com.hikvision.park.AppTestCase;
import com.hikvision.park.lock.adminlocklist.AdminLockListActivity;
import com.hikvision.park.lock.detail.LockDetailActivity;
import com.hikvision.park.lock.userlocklist.UserLockListActivity;
import com.hikvision.park.qrcode.ScanQRCodeActivity;
import com.hikvision.park.shaowu.R;
import com.hikvision.park.stub.camera.CodeDecoder;
import com.pshare.locksdk.LockWorld;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

public class LockListTest extends AppTestCase {

    @After
    public void resetLocks() {
        // LockWorld keeps its range, answering and up/down state in static calls, so without this
        // reset one test's settings would leak into the next.
        LockWorld.reset();
    }

    /** The row of the lock with this alias, once the list shows it. */
    public static View row(Activity list, String alias) {
        RecyclerView rows = list.findViewById(R.id.lock_list_recycler_view);
        // The wait comes first because rows bind only after the data arrives; after it, only the
        // attached child rows are searched.
        waitUntil(() -> texts(rows).contains(alias));
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Matching the alias plus a newline at the start of a row avoids partial matches:
            // "Home" would not match a row that begins "Homeland\n".
            if (texts(rows.getChildAt(i)).startsWith(alias + "\n")) {
                return rows.getChildAt(i);
            }
        }
        // Reached when the alias appears in the list text but no row begins with it.
        throw new AssertionError("no row " + alias);
    }

    /** The signed-in user's managed lock list, reached from Home -> parking lock -> admin button. */
    public static AdminLockListActivity openManaged() {
        UserLockListActivity mine = openFromHome(R.string.parking_lock, UserLockListActivity.class);
        mine.findViewById(R.id.admin_lock_list_btn).performClick();
        return next(mine, AdminLockListActivity.class);
    }

    /** Presses the confirm button of the dialog shown last. */
    public static void confirmDialog(String message) {
        // The dialog is posted to the main looper, so the looper is drained before the latest
        // dialog is read and confirmed.
        ShadowLooper.idleMainLooper();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(message));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
    }

    private static String firstRow(Activity list) {
        // Idling 100 ms lets a pending re-sort reach the rows before the first row is read; the
        // first line of a row is its alias.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return texts(((RecyclerView) list.findViewById(R.id.lock_list_recycler_view)).getChildAt(0)).split("\n")[0];
    }

    private static int scanCountOfFirst(Activity list) {
        // Reads the scan count from the presenter's lock list, where index 0 is the lock now
        // sorted first.
        return ((LockListFragment) ((UserLockListActivity) list).getSupportFragmentManager()
                .findFragmentById(R.id.ui_container)).presenter.locks.get(0).getScanCount();
    }

    @Test
    public void myLocksSortBySightingsEveryTenSecondsUntilPaused() {
        signIn();
        // Bluetooth is switched on and only lock ...03 is put in range before the list opens.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        LockWorld.setInRange("AA:BB:CC:00:00:03", true);
        // The activity is built through a controller from the intent that Home's grid would start,
        // so that pause() can be called on it later.
        ActivityController<UserLockListActivity> controller = Robolectric.buildActivity(UserLockListActivity.class,
                shadowOf(tapHomeGrid(R.string.parking_lock)).getNextStartedActivity()).setup();
        UserLockListActivity list = controller.get();
        row(list, "Home");
        // Before any scan round has counted sightings, Home heads the list.
        assertEquals("Home", firstRow(list));

        // One second in, the lock in range has moved Friend's space to the top and its row shows
        // the online icon.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("Friend's space", firstRow(list));
        ImageView online = row(list, "Friend's space").findViewById(R.id.lock_online_state_img);
        assertEquals(R.drawable.ic_bt_lcok_online, shadowOf(online.getDrawable()).getCreatedFromResId());

        // The range is switched to Office. Eight seconds later the order is unchanged, and two
        // more seconds complete a ten-second round that sorts Office first.
        LockWorld.setInRange("AA:BB:CC:00:00:03", false);
        LockWorld.setInRange("AA:BB:CC:00:00:02", true);
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        assertEquals("Friend's space", firstRow(list));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("Office", firstRow(list));

        // After pause the top lock's scan count is read, and it must not grow over the next three
        // seconds.
        controller.pause();
        int seen = scanCountOfFirst(list);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // A count above zero shows sightings were being counted before the pause, so the equality
        // below does not pass merely because nothing was ever counted.
        assertTrue(seen > 0);
        assertEquals(seen, scanCountOfFirst(list));
    }

    @Test
    public void managedListTapOpensLockDetail() {
        signIn();
        AdminLockListActivity managed = openManaged();
        View office = row(managed, "Office");
        // In the managed list the admin button and the online icons are hidden, and a tap on a row
        // opens the detail rather than the control screen.
        assertEquals(View.GONE, managed.findViewById(R.id.admin_lock_list_btn).getVisibility());
        assertEquals(View.GONE, office.findViewById(R.id.lock_online_state_img).getVisibility());

        office.performClick();
        LockDetailActivity detail = next(managed, LockDetailActivity.class);
        waitUntil(() -> texts(detail.findViewById(R.id.ui_container)).contains("HL0002"));
    }

    @Test
    public void deleteByLongPressInManagedListAndFromDetail() {
        signIn();
        AdminLockListActivity managed = openManaged();
        // The first deletion uses a long press in the managed list. The second goes through the
        // detail screen, which finishes on success.
        row(managed, "Office").performLongClick();
        confirmDialog(managed.getString(R.string.confirm_delete_lock));
        waitUntil(() -> !texts(managed.findViewById(R.id.lock_list_recycler_view)).contains("Office"));
        assertEquals(managed.getString(R.string.delete_lock_success), toast());

        row(managed, "Home").performClick();
        LockDetailActivity detail = next(managed, LockDetailActivity.class);
        waitUntil(() -> detail.findViewById(R.id.delete_lock_btn).isShown());
        detail.findViewById(R.id.delete_lock_btn).performClick();
        confirmDialog(managed.getString(R.string.confirm_delete_lock));
        waitUntil(detail::isFinishing);
        assertEquals(managed.getString(R.string.delete_lock_success), toast());
        // The account starts with three locks here (Home, Office and Friend's space), so after
        // both deletions one remains.
        assertEquals(1, await(ApiClient.getInstance(app).getLockList()).getList().size());
    }

    @Test
    public void addLockScansItsCodeOnceTheCameraIsAllowed() {
        signIn();
        AdminLockListActivity managed = openManaged();
        row(managed, "Home");
        LockListFragment list = (LockListFragment) managed.getSupportFragmentManager().findFragmentById(R.id.ui_container);
        // With the camera denied and a rationale required, the add action shows an explaining
        // dialog, and confirming it opens the app's settings page instead of the scanner.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        list.onOptionsItemSelected(new RoboMenuItem(R.id.add_lock));
        confirmDialog(managed.getString(R.string.open_camera_permission));
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(managed).getNextStartedActivity().getAction());

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Once the camera is granted, the same action opens the scanner directly, with
        // scan_business_type 1 in its bundle.
        list.onOptionsItemSelected(new RoboMenuItem(R.id.add_lock));
        ScanQRCodeActivity scan = next(managed, ScanQRCodeActivity.class);
        assertEquals(1, scan.getIntent().getBundleExtra("bundle").getInt("scan_business_type"));
        // Feeding a decoded code makes the scanner add the lock and finish.
        CodeDecoder.feed("HL0004");
        waitUntil(scan::isFinishing);
        // The new lock comes after the three existing ones at index 3 with role type 1, and a
        // freshly opened managed list shows it under its alias Garage.
        HikLock added = await(ApiClient.getInstance(app).getLockList()).getList().get(3);
        assertEquals("HL0004", added.getLockCode());
        assertEquals(Integer.valueOf(1), added.getRoleType());
        assertEquals("Garage\nFar Hill P2-011\n", texts(row(openManaged(), "Garage")));
    }
}
