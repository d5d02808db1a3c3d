/*
 * Follows a cold start. The package's launch intent must resolve to GuideActivity, whose pager has
 * three pages and one indicator view per page. Pressing the access button on the last page
 * finishes the guide and starts MainActivity with three tabs, Home selected and a HomeFragment
 * under the Home tag.
 */
package com.hikvision.park.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.hikvision.park.AppTestCase;
import com.hikvision.park.main.MainActivity;
import com.hikvision.park.main.home.HomeFragment;
import com.hikvision.park.shaowu.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AppStartTest extends AppTestCase {

    @Test
    public void launcherGuideEntersMainWithThreeTabs() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(GuideActivity.class.getName(), launch.getComponent().getClassName());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, launch).setup().get();
        ViewPager pager = guide.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, ((ViewGroup) guide.findViewById(R.id.viewGroup)).getChildCount());
        // Moves to the third page, index 2, before the access button is pressed.
        pager.setCurrentItem(2);

        guide.findViewById(R.id.access_btn).performClick();

        // The guide finishes, so Back from the main screen does not return to it.
        assertTrue(guide.isFinishing());
        MainActivity main = next(guide, MainActivity.class);
        FragmentTabHost tabHost = main.findViewById(android.R.id.tabhost);
        assertEquals(3, tabHost.getTabWidget().getTabCount());
        assertEquals(main.getString(R.string.home), tabHost.getCurrentTabTag());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.home))
                instanceof HomeFragment);
    }
}
