/*
 * Starts the push library with a single static call.
 */
package com.hikvision.park.common.third.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送
 */
public class JPushHelper {

    /**
     * Starts the push service; debug turns on its debug log.
     */
    public static void init(Context context, boolean debug) {
        // Debug mode is set before init, so it applies from the start.
        JPushInterface.setDebugMode(debug);
        JPushInterface.init(context);
    }
}
