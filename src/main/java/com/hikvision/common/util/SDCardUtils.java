/*
 * Locates the external storage root.
 */
package com.hikvision.common.util;

import android.os.Environment;

import java.io.File;

/**
 * External storage.
 */
public class SDCardUtils {

    /**
     * Root of the external storage, ending in a separator.
     */
    public static String getSDCardPath() {
        // The trailing separator lets callers append a file name directly, as in getSDCardPath() +
        // "a.jpg".
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    }
}
