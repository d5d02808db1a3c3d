/*
 * Scans codes from the Home scan entry and checks where each one leads. scanFromHome signs in,
 * grants the camera, opens the scanner through the Home fragment's menu handler and passes the
 * code to CodeDecoder.feed. It returns once the scanner finishes. A recognized AGV gate code opens
 * ConfirmParkingActivity, and an unknown code shows the server's message and starts nothing.
 */
package com.hikvision.park.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.Toolbar;

import com.hikvision.park.AppTestCase;
import com.hikvision.park.agv.launchagv.ConfirmParkingActivity;
import com.hikvision.park.common.dialog.SuccessDialog;
import com.hikvision.park.main.MainActivity;
import com.hikvision.park.shaowu.R;
import com.hikvision.park.stub.camera.CodeDecoder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

public class ScanQRCodeTest extends AppTestCase {

    @Test
    public void agvGateCodeFromHomeConfirmsParking() {
        ScanQRCodeActivity scan = scanFromHome("AGV-GATE-0003");
        // The scanner starts the confirm screen before it finishes.
        ConfirmParkingActivity confirm = next(scan, ConfirmParkingActivity.class);

        Toolbar toolbar = confirm.findViewById(R.id.toolbar);
        // performIdentifierAction runs the parking_notice menu item as if it were tapped.
        toolbar.getMenu().performIdentifierAction(R.id.parking_notice, 0);
        Intent notice = shadowOf(confirm).getNextStartedActivity();
        // The notice intent must carry note_type 7 and park_id 3; getIntExtra falls back to 0, so
        // a missing extra fails.
        assertEquals(7, notice.getIntExtra("note_type", 0));
        assertEquals(3, notice.getIntExtra("park_id", 0));

        confirm.findViewById(R.id.confirm_btn).performClick();
        // Waits until the newest dialog is a SuccessDialog. texts adds a trailing newline, which
        // trim removes before comparing.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SuccessDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(confirm.getString(R.string.congratulation_for_parking_success),
                texts(dialog.findViewById(R.id.prompt_tv)).trim());
        // Confirming the success dialog must close the confirm screen.
        dialog.findViewById(R.id.prompt_confirm_btn).performClick();
        waitUntil(confirm::isFinishing);
    }

    @Test
    public void unknownCodeShowsServerMessageAndCloses() {
        ScanQRCodeActivity scan = scanFromHome("NO-SUCH-CODE");
        // The toast is read as soon as the scanner has finished. The null next intent shows that
        // nothing was launched.
        assertEquals("This code is not recognized", toast());
        assertNull(shadowOf(scan).getNextStartedActivity());
    }

    /** Signed in with the camera allowed, scans this code from the Home scan entry until the screen closes. */
    private ScanQRCodeActivity scanFromHome(String code) {
        signIn();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.home))
                .onOptionsItemSelected(new RoboMenuItem(R.id.scan_qrcode));
        ScanQRCodeActivity scan = next(main, ScanQRCodeActivity.class);
        // Hands the decoder this text as if the camera had read it; the scanner then acts on it
        // and closes.
        CodeDecoder.feed(code);
        waitUntil(scan::isFinishing);
        return scan;
    }
}
