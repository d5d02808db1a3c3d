/*
 * Shows the crash tip toast from a dedicated thread. Toast needs a Looper on the calling thread,
 * so run prepares one and then blocks in loop so the toast can be displayed.
 */
package com.hikvision.park.common;

import android.os.Looper;
import android.widget.Toast;

import com.hikvision.park.shaowu.R;

class CrashToastThread extends Thread {

  final CrashHandler crashHandler;

  CrashToastThread(CrashHandler crashHandler) {
    super();
    this.crashHandler = crashHandler;
  }

  @Override
  public void run() {
    Looper.prepare();
    Toast.makeText(crashHandler.context, R.string.app_crash_tip, Toast.LENGTH_SHORT).show();
    Looper.loop();
  }
}
