/*
 * Shows short toasts from a string resource or from text; the resource overload resolves the
 * string and delegates to the text overload.
 */
package com.hikvision.common.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Short toasts. A success toast is shown in the middle of the screen, any other at the default
 * place near the bottom.
 */
public class ToastUtils {

    public static void showShortToast(Context context, int resId, boolean success) {
        showShortToast(context, context.getString(resId), success);
    }

    public static void showShortToast(Context context, String text, boolean success) {
        // The toast is built and shown on the caller's thread, which must have a Looper, normally
        // the main thread.
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        if (success) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }
}
