/*
 * Stand-in host: starts the app as its launcher would, inside Robolectric, against the server
 * stand-in, and prints what each screen shows. Run it with the README's start command.
 */
package com.hikvision.park.stub.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;

import com.cloud.api.CacheManager;
import com.hikvision.park.AppTestCase;
import com.hikvision.park.guide.GuideActivity;
import com.hikvision.park.main.MainActivity;
import com.hikvision.park.shaowu.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AppRunner extends AppTestCase {

    @Test
    public void run() {
        // Start the app again, now that the server stand-in is up, pointed at it by its setting.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("DEBUG_MSP_URL", server.getBaseUrl()).commit();
        app.onCreate();
        waitUntil(() -> CacheManager.getInstance(app).getAppConfigInfo() != null);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, launch).setup().get();
        show(guide);
        ViewPager pager = guide.findViewById(R.id.viewPager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        guide.findViewById(R.id.access_btn).performClick();
        Intent next = shadowOf(guide).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        long end = System.currentTimeMillis() + 2000;
        waitUntil(() -> System.currentTimeMillis() > end);
        show(main);
    }

    private static void show(Activity activity) {
        System.out.println("===== " + activity.getClass().getSimpleName() + " shows:");
        System.out.print(texts(activity.getWindow().getDecorView()));
    }
}
