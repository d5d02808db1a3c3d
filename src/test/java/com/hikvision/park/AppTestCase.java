/*
 * Sets each test up in a known state and gives it user-level steps. startServer resets the shared
 * UserSession and the geocoder city before the new server is wired in, and stopServer ends it;
 * signIn and setLocation prepare the user and the device; tapHomeGrid, openFromHome and next walk
 * from screen to screen through started intents; toast and texts read what the user would see.
 */
package com.hikvision.park;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.cloud.api.ApiClient;
import com.cloud.api.CacheManager;
import com.cloud.api.bean.LoginInfo;
import com.hikvision.park.common.session.UserSession;
import com.hikvision.park.main.MainActivity;
import com.hikvision.park.shaowu.R;
import com.hikvision.park.stub.host.HostGeocoder;
import com.hikvision.park.stub.server.StubServer;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import rx.Observable;

/**
 * Base of the app's tests: a fresh server stand-in per test that the app is pointed at, the
 * seeded user's sign-in, and waiting for answers that arrive on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /**
     * Credentials of the user the server seeds, used by signIn.
     */
    protected static final String PHONE = "13800138000";
    protected static final String PASSWORD = "123456";

    protected StubServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        // UserSession is one per process; each test has a new application, so forget the last one.
        Field instance = UserSession.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The field is private, hence the reflection; for a static field the receiver argument is
        // ignored, so null is passed for it.
        instance.set(null, null);
        app = RuntimeEnvironment.getApplication();
        // Cleared so a city set by setLocation in an earlier test cannot carry over; tests that
        // need one call setLocation again.
        HostGeocoder.setCity(null);
        server = new StubServer().start(0);
        // ApiClient is reached through getInstance, so its base URL is set again in every test to
        // this test's server.
        ApiClient.getInstance(app).setBaseUrl(server.getBaseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Signs the seeded user in and caches the answer as the sign-in screen does.
     */
    protected void signIn() {
        // await throws AssertionError if sign-in fails, so nothing is cached on a failed sign-in.
        LoginInfo info = await(ApiClient.getInstance(app).login(PHONE, PASSWORD, null, 1, 1, null, null));
        CacheManager.getInstance(app).saveToken(info.getToken());
        UserSession.getInstance(app).saveUserInfo(info.getUserInfo());
    }

    /**
     * Puts the device at a position in a city, as the platform's location service and geocoder
     * report them.
     */
    protected void setLocation(double latitude, double longitude, String city) {
        // Permission is granted first so the app's location requests are allowed.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The provider is enabled and given this last known location, so a query of the GPS
        // provider returns it at once; HostGeocoder is then told which city to report.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        HostGeocoder.setCity(city);
    }

    /**
     * The first value the observable emits, run through the main looper.
     */
    protected static <T> T await(Observable<T> observable) {
        // Each value is wrapped in a one-element array so that a null value, as from calls with no
        // data, still counts as arrived; an error is stored bare and told apart by instanceof.
        AtomicReference<Object> result = new AtomicReference<>();
        observable.subscribe(value -> result.set(new Object[] {value}), error -> result.set(error));
        // An observable that completes without any value leaves the reference null, so the wait
        // times out after 10 seconds.
        waitUntil(() -> result.get() != null);
        if (result.get() instanceof Throwable) {
            // A failed call becomes an AssertionError with the original error as its cause,
            // failing the test where it awaited.
            throw new AssertionError((Throwable) result.get());
        }
        @SuppressWarnings("unchecked")
        T value = (T) ((Object[]) result.get())[0];
        return value;
    }

    /**
     * Runs main-looper work until the condition holds; answers from the server arrive there.
     */
    protected static void waitUntil(BooleanSupplier condition) {
        // The deadline is 10000 ms from now. The condition is checked before each sleep, so one
        // that already holds returns without idling the looper; each round sleeps 10 ms for
        // background work and then runs the main-looper tasks that are due.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure, so callers need not declare
                // InterruptedException.
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Starts the app's main screen and taps the Home grid item with this label.
     */
    protected static MainActivity tapHomeGrid(int labelRes) {
        // setup takes the activity from create through to visible, so the grid is filled before it
        // is searched.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = main.findViewById(R.id.grid_view);
        String label = main.getString(labelRes);
        for (int i = 0; i < grid.getCount(); i++) {
            // Grid items are maps, and an item matches when any of its values equals the label
            // text.
            if (((Map<?, ?>) grid.getItemAtPosition(i)).containsValue(label)) {
                // The child at index i is passed as the clicked view; this lines up with position
                // i while the grid shows its items from the first.
                grid.performItemClick(grid.getChildAt(i), i, i);
                return main;
            }
        }
        // Reaching here means no item carried the label, so the test fails with the label named.
        throw new AssertionError("no Home item " + label);
    }

    /**
     * Opens a screen from the app's start the way a user does: the Home grid item with this label.
     */
    protected static <A extends Activity> A openFromHome(int labelRes, Class<A> type) {
        return next(tapHomeGrid(labelRes), type);
    }

    /**
     * Creates and resumes the activity that {@code from} started last, checking its class.
     */
    protected static <A extends Activity> A next(Activity from, Class<A> type) {
        // getNextStartedActivity removes the intent it returns, so each call moves on to the next
        // started activity, while peekNextStartedActivity leaves it in place.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The recorded intent is used to build the activity, so its extras reach the new screen as
        // in a real start.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The text of the last toast shown, or null.
     */
    protected static String toast() {
        // Null when no toast has been shown.
        return ShadowToast.getTextOfLatestToast() == null ? null : ShadowToast.getTextOfLatestToast().toString();
    }

    /**
     * Every shown text under a view, one per line: what the screen shows.
     */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        // Texts are gathered depth-first in child order, so tests can compare them with whole
        // expected strings in screen order.
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        // A view that is invisible or gone is skipped with its whole subtree, so hidden labels
        // never appear.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields extend TextView and count too; empty texts add no line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
