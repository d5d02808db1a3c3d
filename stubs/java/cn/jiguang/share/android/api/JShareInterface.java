// Stand-in for JShareInterface of the JiGuang JShare SDK, which Maven does not serve. Nothing is
// shared from here, so it does nothing.
package cn.jiguang.share.android.api;

import android.content.Context;

public class JShareInterface {
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }
}
