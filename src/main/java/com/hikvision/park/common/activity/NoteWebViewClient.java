/*
 * Keeps navigation inside the note WebView: every requested URL is loaded into the same view, and
 * returning true stops the system from handling it elsewhere.
 */
package com.hikvision.park.common.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class NoteWebViewClient extends WebViewClient {

  final NoteViewActivity activity;

  NoteWebViewClient(NoteViewActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    view.loadUrl(url);
    return true;
  }
}
