package com.hikvision.park.common.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.cloud.api.util.SignUtils;
import com.hikvision.park.AppTestCase;
import com.hikvision.park.shaowu.R;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NoteViewActivityTest extends AppTestCase {

    @Test
    public void eachNoteTypeShowsItsTitleAndSignedAddress() throws Exception {
        int[] types = {1, 2, 3, 4, 5, 6, 7, 98, 99};
        int[] titles = {R.string.book_note, R.string.bag_note, R.string.coupon_note, R.string.auto_deduction_note,
                R.string.invoice_note, R.string.withholding_service_term, R.string.parking_notice,
                R.string.service_term, R.string.privacy_policy};
        for (int i = 0; i < types.length; i++) {
            Intent intent = new Intent(app, NoteViewActivity.class).putExtra("note_type", types[i]).putExtra("park_id", 3);
            NoteViewActivity note = Robolectric.buildActivity(NoteViewActivity.class, intent).setup().get();
            TextView title = note.findViewById(com.hikvision.common.R.id.title);
            assertEquals(app.getString(titles[i]), title.getText().toString());

            WebView webView = note.findViewById(R.id.webview);
            Uri url = Uri.parse(shadowOf(webView).getLastLoadedUrl());
            assertEquals("http://www.note-server.example:8180/msp/v1/mobile/viewNotes",
                    url.buildUpon().clearQuery().build().toString());
            Map<String, String> params = new HashMap<>();
            for (String name : new String[] {"noteType", "parkId", "sr", "ts"}) {
                params.put(name, url.getQueryParameter(name));
            }
            assertEquals(String.valueOf(types[i]), params.get("noteType"));
            assertEquals("3", params.get("parkId"));
            assertEquals(SignUtils.sign(params), url.getQueryParameter("sign"));
        }
        // A link in the note opens in the same page.
        NoteViewActivity note = Robolectric.buildActivity(NoteViewActivity.class,
                new Intent(app, NoteViewActivity.class).putExtra("note_type", 2)).setup().get();
        WebView webView = note.findViewById(R.id.webview);
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://www.note-server.example:8180/rules");
        assertEquals("http://www.note-server.example:8180/rules", shadowOf(webView).getLastLoadedUrl());
    }
}
