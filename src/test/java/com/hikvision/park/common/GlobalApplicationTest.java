/*
 * Checks two start-up duties of the application object. With a server address stored under the
 * debug preference key, onCreate fetches the app config into CacheManager, and Home later builds
 * its grid from it. CrashHandler is installed as the default uncaught-exception handler; on a
 * crash it shows a toast and passes the exception to the handler that was the default before init.
 */
package com.hikvision.park.common;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.cloud.api.CacheManager;
import com.hikvision.park.AppTestCase;
import com.hikvision.park.main.MainActivity;
import com.hikvision.park.shaowu.R;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GlobalApplicationTest extends AppTestCase {

    @Test
    public void startUsesTheSetServerAndCachesItsConfigForHome() {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("DEBUG_MSP_URL", server.getBaseUrl()).commit();
        app.onCreate();
        waitUntil(() -> CacheManager.getInstance(app).getAppConfigInfo() != null);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(texts(main.findViewById(R.id.grid_view)).contains(app.getString(R.string.account_balance)));
    }

    @Test
    public void crashShowsTipAndHandsTheExceptionOn() throws InterruptedException {
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        AtomicReference<Throwable> handedOn = new AtomicReference<>();
        // A recorder is set as the default before init, so the test can see what CrashHandler
        // forwards to the previous handler.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handedOn.set(e));
        CrashHandler.getInstance().init(app);
        RuntimeException crash = new RuntimeException("crash");
        try {
            Thread thread = new Thread(() -> {
                throw crash;
            });
            thread.start();
            thread.join();
            assertSame(crash, handedOn.get());
            waitUntil(() -> app.getString(R.string.app_crash_tip).equals(toast()));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(null);
            CrashHandler.getInstance().init(app);
        }
    }
}
