/*
 * Drives the sign-in and register screen, opened from the home grid's vehicle-management entry,
 * and checks the results against the server and UserSession. submit fills the screen's three
 * fields and clicks one button. It reads its views from the login field, so every test must call
 * openFromHome before submit. Requests finish later than the click, so each outcome is waited for
 * before it is checked.
 */
package com.hikvision.park.loginregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.cloud.api.ApiClient;
import com.hikvision.park.AppTestCase;
import com.hikvision.park.common.session.UserSession;
import com.hikvision.park.shaowu.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class LoginRegisterTest extends AppTestCase {

    /**
     * Holds the screen opened by the current test; each test reopens it.
     */
    private LoginRegisterActivity login;

    @Test
    public void signInCachesTokenAndUserThenReturns() {
        login = openFromHome(R.string.vehicle_manage, LoginRegisterActivity.class);
        submit(R.id.login_btn, PHONE, PASSWORD, "");
        // Finishing the activity is the sign that sign-in completed, so the session is read only
        // after it.
        waitUntil(login::isFinishing);
        UserSession session = UserSession.getInstance(app);
        // Fetching the plate list right after sign-in uses the token the screen stored; two plates
        // are expected for PHONE.
        assertEquals(2, await(ApiClient.getInstance(app).getPlateList()).getList().size());
        assertEquals(PHONE, session.getPhone());
        assertEquals(Long.valueOf(1), session.getUserId());
        assertEquals("闽H12345", session.getPlateInfo().getPlateNo());
    }

    @Test
    public void emptyFieldSendsNothingAndWrongPasswordShowsTheServersMessage() {
        login = openFromHome(R.string.vehicle_manage, LoginRegisterActivity.class);
        // An empty password must be refused on the device: the toast names the missing field and
        // no dialog was opened.
        submit(R.id.login_btn, PHONE, "", "");
        assertEquals(login.getString(R.string.login_fill_fields), toast());
        assertNull(ShadowDialog.getLatestDialog());

        submit(R.id.login_btn, PHONE, "654321", "");
        // This toast text comes from the server's reply rather than a string resource, so it is
        // compared as a literal.
        waitUntil(() -> "Wrong account or password".equals(toast()));
        assertFalse(login.isFinishing());
        assertFalse(UserSession.getInstance(app).isLoggedIn());
    }

    @Test
    public void registerWithTheSmsCodeThenSignedIn() {
        login = openFromHome(R.string.vehicle_manage, LoginRegisterActivity.class);
        submit(R.id.get_code_btn, "13900139000", "", "");
        waitUntil(() -> login.getString(R.string.verification_code_send_success).equals(toast()));

        // getLastSmsCode returns the code the server issued for the get-code click above.
        submit(R.id.register_btn, "13900139000", "secret", server.getLastSmsCode());
        waitUntil(login::isFinishing);
        assertTrue(UserSession.getInstance(app).isLoggedIn());
        assertEquals("13900139000", UserSession.getInstance(app).getPhone());
    }

    /**
     * All three fields are set before every click, so an empty string clears whatever an earlier
     * submit left. The button id selects login, get-code or register.
     */
    private void submit(int buttonId, String phone, String password, String code) {
        ((EditText) login.findViewById(R.id.phone_et)).setText(phone);
        ((EditText) login.findViewById(R.id.password_et)).setText(password);
        ((EditText) login.findViewById(R.id.verification_code_et)).setText(code);
        // performClick runs the click listener at once; any network result arrives later, which is
        // why callers wait.
        login.findViewById(buttonId).performClick();
    }
}
