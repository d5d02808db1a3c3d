/*
 * Covers the note viewer. An intent carrying note_type and park_id opens NoteViewActivity, which
 * sets a title for that type and loads a signed viewNotes address from the test server into its
 * WebView. The public helpers address and fetch read that address and fetch it over plain HTTP, so
 * other tests can check note pages too. The server answers 403 to an altered signature and 404 to
 * an unknown type.
 */
package com.hikvision.park.common.activity;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.hikvision.park.AppTestCase;
import com.hikvision.park.shaowu.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NoteViewActivityTest extends AppTestCase {

    /** The address the note page loaded. */
    public static String address(NoteViewActivity note) {
        return shadowOf((WebView) note.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    /** The HTTP status and the body that a GET of the address answers, as "200 <html>...". */
    public static String fetch(String address) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        int status = connection.getResponseCode();
        // For status 400 and above the body comes from the error stream, because
        // HttpURLConnection.getInputStream throws for error codes instead of returning the
        // message.
        try (InputStream body = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return status + " " + new String(body.readAllBytes(), UTF_8);
        }
    }

    private NoteViewActivity open(int noteType) {
        Intent intent = new Intent(app, NoteViewActivity.class).putExtra("note_type", noteType).putExtra("park_id", 3);
        return Robolectric.buildActivity(NoteViewActivity.class, intent).setup().get();
    }

    @Test
    public void eachNoteTypeShowsItsTitleAndLoadsItsNoteFromTheServer() throws Exception {
        // types and titles are parallel arrays: entry i pairs a note type with the text its title
        // bar must show, and the same title must head the fetched page.
        int[] types = {1, 2, 3, 4, 5, 6, 7, 98, 99};
        int[] titles = {R.string.book_note, R.string.bag_note, R.string.coupon_note, R.string.auto_deduction_note,
                R.string.invoice_note, R.string.withholding_service_term, R.string.parking_notice,
                R.string.service_term, R.string.privacy_policy};
        for (int i = 0; i < types.length; i++) {
            NoteViewActivity note = open(types[i]);
            String title = app.getString(titles[i]);
            assertEquals(title, ((TextView) note.findViewById(com.hikvision.common.R.id.title)).getText().toString());
            assertTrue(address(note), address(note).startsWith(server.getBaseUrl() + "v1/mobile/viewNotes?"));
            String page = fetch(address(note));
            assertTrue(page, page.startsWith("200 <html><body><h1>" + title + "</h1><h2>AGV Smart Garage</h2><p>"));
        }
        // A link in the note opens in the same page.
        NoteViewActivity note = open(2);
        WebView webView = note.findViewById(R.id.webview);
        // Calling the client's shouldOverrideUrlLoading acts like a link tap; the check that the
        // last loaded address is the link shows it opened in this same WebView.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, server.getBaseUrl() + "rules");
        assertEquals(server.getBaseUrl() + "rules", address(note));
    }

    @Test
    public void serverRefusesAChangedSignAndAnUnknownNoteType() throws Exception {
        String address = address(open(2));
        // Replacing the last character with 0, or with 1 when it already is 0, always alters the
        // address, and the server must then reject the signature.
        String changed = address.substring(0, address.length() - 1) + (address.endsWith("0") ? "1" : "0");
        assertEquals("403 Bad signature", fetch(changed));
        // Type 8 is not among the types tested above, so the server finds no note for it.
        assertEquals("404 No such note", fetch(address(open(8))));
    }
}
