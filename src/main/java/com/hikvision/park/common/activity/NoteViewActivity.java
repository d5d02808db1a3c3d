/*
 * Shows a policy or notice page in a WebView. onCreate reads the note type and park id from the
 * intent, rejects a missing type, and loads a signed GET URL built from both. onResume maps the
 * same note type to the toolbar title, and the home button closes the screen. NoteWebViewClient
 * handles link clicks.
 */
package com.hikvision.park.common.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.TextView;

import com.cloud.api.ApiClient;
import com.cloud.api.util.SignUtils;
import com.hikvision.common.logging.Log4J;
import com.hikvision.park.shaowu.R;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class NoteViewActivity extends AppCompatActivity {

  private static final Logger log = Logger.getLogger(NoteViewActivity.class);

  private int noteType;

  private int parkId;

  private WebView webView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_note_view);
    Intent intent = getIntent();
    // getIntExtra returns 0 when the extra is missing, so a note type of 0 means the caller passed
    // none. A missing park_id simply becomes 0.
    noteType = intent.getIntExtra("note_type", 0);
    parkId = intent.getIntExtra("park_id", 0);
    if (noteType == 0) {
      // The error is logged and then rethrown, so creation fails instead of loading a page with no
      // type.
      RuntimeException e = new IllegalArgumentException("Note type is illegal");
      log.error(e.getMessage());
      throw e;
    }
    initWebView();
    loadNoteUrl();
  }

  @SuppressLint("SetJavaScriptEnabled")
  private void initWebView() {
    webView = (WebView) findViewById(R.id.webview);
    webView.setWebViewClient(new NoteWebViewClient(this));
    webView.getSettings().setJavaScriptEnabled(true);
  }

  private void loadNoteUrl() {
    webView.loadUrl(buildNoteUrl());
  }

  /**
   * 构造加载的URL
   *
   * @return 构造的URL
   */
  private String buildNoteUrl() {
    // noteUrl stays null when signing throws or yields an empty signature; otherwise it holds the
    // full query URL.
    String noteUrl = null;
    // get请求方式,
    StringBuilder urlBuilder = new StringBuilder(ApiClient.getInstance(this).getBaseUrl());
    urlBuilder.append("v1/mobile/viewNotes");
    Map<String, String> paramMap = new HashMap<>();
    String nonce = String.valueOf(SignUtils.createNonce());
    String ts = String.valueOf(System.currentTimeMillis());
    String sign = null;
    // The signature covers exactly these four parameters, so the query built below must carry the
    // same nonce, timestamp, park id and note type values.
    paramMap.put("sr", nonce);
    paramMap.put("ts", ts);
    paramMap.put("parkId", String.valueOf(parkId));
    paramMap.put("noteType", String.valueOf(noteType));
    try {
      sign = SignUtils.sign(paramMap);
    } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
      log.fatal(Log4J.getErrorInfoFromException(e));
    }
    if (TextUtils.isEmpty(sign)) {
      log.warn("sign failed");
    } else {
      // For example, note type 1 and park 12 give the base URL followed by
      // v1/mobile/viewNotes?noteType=1&parkId=12&sr=<nonce>&ts=<millis>&sign=<sign>.
      urlBuilder.append("?")
          .append("noteType").append("=").append(noteType).append("&")
          .append("parkId").append("=").append(parkId).append("&")
          .append("sr").append("=").append(nonce).append("&")
          .append("ts").append("=").append(ts).append("&")
          .append("sign").append("=").append(sign);
      noteUrl = urlBuilder.toString();
    }
    return noteUrl;
  }

  @Override
  public void onResume() {
    String title = "";
    // Types 1 to 7, 98 and 99 map to title strings; any other type leaves the title empty.
    if (noteType == 2) {// 包月停车须知
      title = getString(R.string.bag_note);
    } else if (noteType == 1) {// 预约停车须知
      title = getString(R.string.book_note);
    } else if (noteType == 3) {
      title = getString(R.string.coupon_note);
    } else if (noteType == 4) {
      title = getString(R.string.auto_deduction_note);
    } else if (noteType == 5) {
      title = getString(R.string.invoice_note);
    } else if (noteType == 6) {
      title = getString(R.string.withholding_service_term);
    } else if (noteType == 98) {
      title = getString(R.string.service_term);
    } else if (noteType == 99) {
      title = getString(R.string.privacy_policy);
    } else if (noteType == 7) {
      title = getString(R.string.parking_notice);
    }
    setToolbarTitle(title);
    super.onResume();
  }

  private void setToolbarTitle(String title) {
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    // If the layout has no toolbar, no title is set. With a toolbar, the default action bar title
    // is hidden and the text goes into the toolbar's own title view.
    if (null != toolbar) {
      setSupportActionBar(toolbar);
      ActionBar actionBar = getSupportActionBar();
      if (null != actionBar) {
        actionBar.setDisplayShowTitleEnabled(false);
      }
      TextView titleBar = (TextView) toolbar.findViewById(com.hikvision.common.R.id.title);
      titleBar.setText(title);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean handled = true;
    switch (item.getItemId()) {
      // The home (up) button finishes this activity; any other item is reported as unhandled.
      case android.R.id.home:
        finish();
        break;
      default:
        handled = false;
        break;
    }
    return handled;
  }

}
