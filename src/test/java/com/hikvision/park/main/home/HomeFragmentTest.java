/*
 * Exercises the Home tab of the main screen against the server: the ad banner and its page dots,
 * the function grid and where each entry leads, the scan menu item with its camera-permission
 * paths, and the toolbar title. Each test first puts the state it needs in CacheManager,
 * UserSession or the server, then builds a fresh MainActivity, so the new activity reads that
 * state when it sets up. Grid taps go through tapHomeGrid. The screen a tap opened is read with
 * started, which waits for that launch and removes it.
 */
package com.hikvision.park.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cloud.api.ApiClient;
import com.cloud.api.CacheManager;
import com.cloud.api.bean.LoginInfo;
import com.hikvision.park.AppTestCase;
import com.hikvision.park.bag.BagableParkingListActivity;
import com.hikvision.park.book.BookParkingListActivity;
import com.hikvision.park.common.dialog.ConfirmDialog;
import com.hikvision.park.common.session.UserSession;
import com.hikvision.park.lock.userlocklist.UserLockListActivity;
import com.hikvision.park.loginregister.LoginRegisterActivity;
import com.hikvision.park.main.MainActivity;
import com.hikvision.park.park.ParkRecordDetailActivity;
import com.hikvision.park.parkingregist.input.ParkingRegistActivity;
import com.hikvision.park.qrcode.ScanQRCodeActivity;
import com.hikvision.park.recharge.RechargeActivity;
import com.hikvision.park.shaowu.R;
import com.hikvision.park.user.park.pay.ParkingPayActivity;
import com.hikvision.park.user.platelist.PlateListActivity;
import com.youth.banner.Banner;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

public class HomeFragmentTest extends AppTestCase {

    /**
     * LABELS and SCREENS are parallel: the entry labelled at index i must open the activity at the
     * same index, e.g. index 4 pairs vehicle_manage with PlateListActivity. Both arrays must
     * change together.
     */
    private static final int[] LABELS = {R.string.pay_parking_fee, R.string.book_park, R.string.vehicle_regist,
            R.string.do_bag, R.string.vehicle_manage, R.string.account_balance, R.string.parking_lock};
    private static final Class<?>[] SCREENS = {ParkingPayActivity.class, BookParkingListActivity.class,
            ParkingRegistActivity.class, BagableParkingListActivity.class, PlateListActivity.class,
            RechargeActivity.class, UserLockListActivity.class};

    @Test
    public void adsFromServerFillBannerWithMovingDots() {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout dots = main.findViewById(R.id.page_dots_ll_view_Group);
        // Waits for one dot per ad; the server's default list holds two ads.
        waitUntil(() -> dots.getChildCount() == 2);
        // The Banner's first child is taken to be its ViewPager, and the cast fails if that ever
        // changes.
        ViewPager pager = (ViewPager) ((Banner) main.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(R.drawable.shape_page_circle_indicator_selected, dotRes(dots, 0));
        // Moving the pager to page 1 must move the selected drawable from dot 0 to dot 1 and set
        // dot 0 back to normal.
        pager.setCurrentItem(1);
        assertEquals(R.drawable.shape_page_circle_indicator_normal, dotRes(dots, 0));
        assertEquals(R.drawable.shape_page_circle_indicator_selected, dotRes(dots, 1));
        // the cached city's ads
        CacheManager.getInstance(app).saveCityName("Shaowu");
        // The city name is saved before this second activity is built, so it is the one that picks
        // up the city's list, which has three entries.
        LinearLayout cityDots = Robolectric.buildActivity(MainActivity.class).setup().get()
                .findViewById(R.id.page_dots_ll_view_Group);
        waitUntil(() -> cityDots.getChildCount() == 3);
    }

    @Test
    public void registrationStateSetsLabelAndOutcome() {
        signIn();
        ApiClient api = ApiClient.getInstance(app);
        // Registering a berth for the default plate at lot 1 puts the user in a parked state, and
        // the grid then shows a parking_now entry.
        await(api.registerBerthByInput(1, "A001", "闽H12345", 1, null));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // position returns -1 until the relabelled entry appears, so this waits for the parked
        // state to reach the grid.
        waitUntil(() -> position(main, R.string.parking_now) >= 0);
        GridView grid = main.findViewById(R.id.grid_view);
        // A null view with the found position fires the grid's item listener just as a tap would.
        grid.performItemClick(null, position(main, R.string.parking_now), 0);
        Intent intent = started(main);
        assertEquals(ParkRecordDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The detail data travels in a bundle under park_record_detail_bundle. Its unique_id must
        // equal the registered berth the server reports, and park_id must be the lot 1 used when
        // registering.
        Bundle bundle = intent.getBundleExtra("park_record_detail_bundle");
        assertEquals(await(api.getRegisteredBerth()).getUniqueId(), bundle.getString("unique_id"));
        assertEquals(1, bundle.getInt("park_id"));
        // a new user with no balance is told the preset amount
        String phone = "13900139000";
        // Creates a second account through ApiClient with the code the server just sent. It is
        // signed in and its token and user info are stored the way a sign-in would, so the next
        // screen acts for that account.
        await(api.getVerificationCode(phone));
        await(api.register(phone, PASSWORD, server.getLastSmsCode()));
        LoginInfo info = await(api.login(phone, PASSWORD, null, 1, 1, null, null));
        CacheManager.getInstance(app).saveToken(info.getToken());
        UserSession.getInstance(app).saveUserInfo(info.getUserInfo());
        MainActivity other = tapHomeGrid(R.string.vehicle_regist);
        waitUntil(() -> toast() != null);
        // The expected text is preset_amount formatted with "5". The assertion after it shows the
        // toast takes the place of navigation.
        assertEquals(app.getString(R.string.preset_amount, "5"), toast());
        assertNull(shadowOf(other).getNextStartedActivity());
    }

    @Test
    public void gridItemsOpenTheirScreens() {
        signIn();
        // Caches the server's app config before any screen is built; both grid tests do this
        // before tapping.
        cacheConfig();
        for (int i = 0; i < LABELS.length; i++) {
            // started reads the launch from the MainActivity that tapHomeGrid returned for this
            // label.
            assertEquals(SCREENS[i].getName(), started(tapHomeGrid(LABELS[i])).getComponent().getClassName());
        }
    }

    @Test
    public void signedOutGridOpensSignIn() {
        cacheConfig();
        // Without signIn, every grid entry leads to LoginRegisterActivity instead of its own
        // screen.
        for (int label : LABELS) {
            assertEquals(LoginRegisterActivity.class.getName(),
                    started(tapHomeGrid(label)).getComponent().getClassName());
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The scan menu item follows the same signed-out rule.
        scan(main);
        assertEquals(LoginRegisterActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void scanChecksCameraPermission() {
        signIn();
        // With the camera permission granted, scanning goes straight to ScanQRCodeActivity.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        scan(main);
        assertEquals(ScanQRCodeActivity.class.getName(), started(main).getComponent().getClassName());
        // denied before: the dialog leads to the app's permission settings
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        // Denies the permission and makes shouldShowRequestPermissionRationale return true, on the
        // same activity as before.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        scan(main);
        // The ConfirmDialog is a fragment; idling the main looper runs the pending fragment
        // transaction so its view exists.
        ShadowLooper.idleMainLooper();
        // Finds the dialog by type among the fragment manager's fragments; get throws if no
        // ConfirmDialog was added.
        View dialog = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ConfirmDialog).findFirst().get().getView();
        // texts ends each text with a newline, so the dialog must show the message, the cancel
        // label and the open-permission label in that order.
        assertEquals(main.getString(R.string.open_camera_permission) + "\n" + main.getString(R.string.cancel) + "\n"
                + main.getString(R.string.open_permission) + "\n", texts(dialog));
        // Confirming must open the system settings page for this app.
        dialog.findViewById(R.id.confirm_btn).performClick();
        Intent settings = started(main);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The app is named by a package: URI built from its package name.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    @Test
    public void toolbarTitleIsSetOnEveryResume() {
        signIn();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The title view's id comes from com.hikvision.common, and it is looked up inside the
        // toolbar.
        TextView title = controller.get().findViewById(R.id.toolbar).findViewById(com.hikvision.common.R.id.title);
        assertEquals(app.getString(com.hikvision.common.R.string.app_name), title.getText().toString());
        // Clearing the title and then pausing and resuming shows that the title is set again on
        // resume, not only when the screen is created.
        title.setText("");
        controller.pause().resume();
        assertEquals(app.getString(com.hikvision.common.R.string.app_name), title.getText().toString());
    }

    /**
     * Stores the server's app config so screens built afterwards read it from CacheManager.
     */
    private void cacheConfig() {
        CacheManager.getInstance(app).saveAppConfigInfo(await(ApiClient.getInstance(app).getAppConfigInfo(null)));
    }

    private static void scan(MainActivity main) {
        // Calls the Home fragment's onOptionsItemSelected directly with a fake scan_qrcode item.
        // The fragment is looked up by the home string, which is its tag.
        main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.home))
                .onOptionsItemSelected(new RoboMenuItem(R.id.scan_qrcode));
    }

    /** The activity that main started last, once it has. */
    private static Intent started(MainActivity main) {
        // peekNextStartedActivity leaves the intent in place while waiting; getNextStartedActivity
        // then removes it, so a second call returns the launch after it.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    /** The grid position of the item shown with this label, or -1. */
    private static int position(MainActivity main, int label) {
        GridView grid = main.findViewById(R.id.grid_view);
        for (int i = 0; i < grid.getCount(); i++) {
            // Each grid item is a Map whose name key holds the label shown on screen.
            if (main.getString(label).equals(((Map<?, ?>) grid.getItemAtPosition(i)).get("name"))) {
                return i;
            }
        }
        return -1;
    }

    private static int dotRes(LinearLayout dots, int i) {
        // Tells dot states apart by the resource id each dot's drawable was created from, not by
        // its pixels.
        return shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId();
    }
}
