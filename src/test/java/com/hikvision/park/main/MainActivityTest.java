/*
 * Checks the press-back-twice-to-exit rule on the main screen. The first back shows a toast and
 * raises backPressCount, which drops back to 0 after about one and a half seconds. A second back
 * while it is raised finishes the activity.
 */
package com.hikvision.park.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.hikvision.park.AppTestCase;
import com.hikvision.park.shaowu.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTestCase {

    @Test
    public void secondBackWithinOneAndAHalfSecondsLeaves() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        long start = System.currentTimeMillis();
        pressBack(main);
        assertEquals(main.getString(R.string.press_again), toast());
        // Waits for the counter to reset and then requires at least 1400 ms to have passed, so the
        // window is not cut short.
        waitUntil(() -> main.backPressCount == 0);
        assertTrue(System.currentTimeMillis() - start >= 1400);

        // With the counter back at 0, this press counts as a first press again and must not exit.
        pressBack(main);
        assertFalse(main.isFinishing());
        pressBack(main);
        assertTrue(main.isFinishing());
    }

    private static void pressBack(MainActivity main) {
        // Only a key-down event is sent, and that alone must count as a back press.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }
}
