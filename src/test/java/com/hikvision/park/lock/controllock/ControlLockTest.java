/*
 * Tests the control screen of lock Home, reached by tapping its row in the user's list with
 * LockWorld putting it in range. The state label switches between its two transition texts, from
 * down to up before a lift and from up to down after it. The up/down button changes LockWorld's
 * stored position. When Bluetooth is off or the lock stays silent, a connection hint appears;
 * tapping its link toasts a request to turn on Bluetooth or retries the connection.
 */
package com.hikvision.park.lock.controllock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.hikvision.park.AppTestCase;
import com.hikvision.park.lock.LockListTest;
import com.hikvision.park.lock.userlocklist.UserLockListActivity;
import com.hikvision.park.shaowu.R;
import com.pshare.locksdk.LockWorld;

import org.junit.After;
import org.junit.Test;

public class ControlLockTest extends AppTestCase {

    /**
     * The address LockWorld uses for lock Home; the tests set its range and answering state and
     * read its position through it.
     */
    private static final String HOME_MAC = "AA:BB:CC:00:00:01";

    @After
    public void resetLocks() {
        LockWorld.reset();
    }

    /** Signed in, with Bluetooth on or off, the control screen of lock Home opened from my locks. */
    private ControlLockActivity openHome(boolean bluetooth) {
        signIn();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(bluetooth);
        // Home is always put in range before its list opens; only the Bluetooth switch differs
        // between the two tests.
        LockWorld.setInRange(HOME_MAC, true);
        UserLockListActivity mine = openFromHome(R.string.parking_lock, UserLockListActivity.class);
        LockListTest.row(mine, "Home").performClick();
        return next(mine, ControlLockActivity.class);
    }

    private static void waitForText(ControlLockActivity control, int viewId, int textRes) {
        TextView view = control.findViewById(viewId);
        // Requiring isShown keeps a hidden view that already holds the wanted text from ending the
        // wait early.
        waitUntil(() -> view.isShown() && control.getString(textRes).equals(view.getText().toString()));
    }

    /** Taps the link part of the hint: the text after the full-width comma. */
    private static void tapLink(ControlLockActivity control) {
        TextView hint = control.findViewById(R.id.connect_state_hint_tv);
        Spanned text = (Spanned) hint.getText();
        ClickableSpan link = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        // Pins the span's start one past the comma, so a span covering the whole hint would fail
        // the check.
        assertEquals(text.toString().indexOf('\uff0c') + 1, text.getSpanStart(link));
        link.onClick(hint);
    }

    @Test
    public void liftThenLowerTheLock() {
        ControlLockActivity control = openHome(true);
        waitForText(control, R.id.lock_state_tv, R.string.lock_state_from_down_to_up);

        control.findViewById(R.id.lock_up_or_down_btn).performClick();
        waitForText(control, R.id.lock_state_tv, R.string.lock_state_from_up_to_down);
        assertEquals(true, LockWorld.isUp(HOME_MAC));

        control.findViewById(R.id.lock_up_or_down_btn).performClick();
        waitForText(control, R.id.lock_state_tv, R.string.lock_state_from_down_to_up);
        assertFalse(LockWorld.isUp(HOME_MAC));
    }

    @Test
    public void bluetoothOffAndSilentLockShowRetryLinkAndOpenBluetoothHint() {
        // Home will not answer and Bluetooth is off, so connecting times out and the hint with its
        // link appears.
        LockWorld.setAnswering(HOME_MAC, false);
        ControlLockActivity control = openHome(false);
        waitForText(control, R.id.connect_state_hint_tv, R.string.connect_bt_lock_time_out);
        // With Bluetooth still off, the link only toasts the request to turn it on.
        tapLink(control);
        assertEquals(control.getString(R.string.open_bt), toast());

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // With Bluetooth on but the lock silent, a retry times out again; once the lock answers,
        // the next retry connects and the state label appears.
        tapLink(control);
        waitForText(control, R.id.connect_state_hint_tv, R.string.connect_bt_lock_time_out);
        LockWorld.setAnswering(HOME_MAC, true);
        tapLink(control);
        waitForText(control, R.id.lock_state_tv, R.string.lock_state_from_down_to_up);

        // Bluetooth is switched off after connecting, so the button only toasts and the lock stays
        // down.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        control.findViewById(R.id.lock_up_or_down_btn).performClick();
        assertEquals(control.getString(R.string.open_bt), toast());
        assertFalse(LockWorld.isUp(HOME_MAC));
    }
}
