/*
 * Reads the app's default shared preferences.
 */
package com.hikvision.common.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Settings kept in the app's default shared preferences.
 */
public class SPUtils {

    /**
     * The stored value of the key, or defaultObject when the key is not stored.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        // getAll keeps the type each value was saved with, so the caller casts the result; a
        // missing key yields defaultObject.
        Object value = PreferenceManager.getDefaultSharedPreferences(context).getAll().get(key);
        return value != null ? value : defaultObject;
    }
}
