/*
 * Checks the Mine tab's account line and its park-record entry in both sign-in states. While
 * signed out, the account text reads login_register and the record entry opens sign-in. After
 * signIn, a new activity shows the phone number, and the entry opens the record list.
 */
package com.hikvision.park.main.mine;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.TextView;

import com.hikvision.park.AppTestCase;
import com.hikvision.park.loginregister.LoginRegisterActivity;
import com.hikvision.park.main.MainActivity;
import com.hikvision.park.shaowu.R;
import com.hikvision.park.user.park.record.ParkingPayRecordListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

public class MineFragmentTest extends AppTestCase {

    @Test
    public void signedOutOffersSignInSignedInShowsPhoneAndOpensRecords() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mine = openMine(main);
        assertEquals(main.getString(R.string.login_register), account(mine));
        mine.findViewById(R.id.park_record_item).performClick();
        // next requires that the click started LoginRegisterActivity.
        next(main, LoginRegisterActivity.class);

        signIn();
        // A new activity is built after signIn because the first was set up while signed out.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        mine = openMine(main);
        assertEquals(PHONE, account(mine));
        mine.findViewById(R.id.park_record_item).performClick();
        next(main, ParkingPayRecordListActivity.class);
    }

    private static View openMine(MainActivity main) {
        FragmentTabHost tabHost = main.findViewById(android.R.id.tabhost);
        // Tab index 2 is Mine. Idling the main looper commits the tab switch so findFragmentByTag
        // can find the fragment.
        tabHost.getTabWidget().getChildTabViewAt(2).performClick();
        ShadowLooper.idleMainLooper();
        return main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.mine)).getView();
    }

    private static String account(View mine) {
        return ((TextView) mine.findViewById(R.id.account_tv)).getText().toString();
    }
}
