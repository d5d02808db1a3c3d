package com.hikvision.common.util;

import android.content.res.Resources;

import com.hikvision.common.R;

/**
 * Time conversions.
 */
public class TimeTransUtils {

    /**
     * Seconds as hours and minutes, e.g. 5400 gives "1 h 30 min", 7200 "2 h", 600 "10 min".
     */
    public static String transSecondsToHm(Resources resources, int seconds) {
        // Integer division drops leftover seconds: 3659 gives 1 h and 0 min, which is shown as the
        // hours-only text.
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        // Under an hour only minutes are shown, so 59 seconds gives "0 min".
        if (hours == 0) {
            return resources.getString(R.string.common_minute_format, minutes);
        }
        return minutes == 0 ? resources.getString(R.string.common_hour_format, hours)
                : resources.getString(R.string.common_hour_minute_format, hours, minutes);
    }
}
