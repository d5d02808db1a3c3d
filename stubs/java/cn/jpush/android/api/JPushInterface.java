// Stand-in for JPushInterface of the JiGuang JPush SDK, which Maven does not serve. No push
// service is reached from here, so it does nothing.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }
}
