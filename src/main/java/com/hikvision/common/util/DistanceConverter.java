/*
 * Formats a distance for list rows through string resources.
 */
package com.hikvision.common.util;

import android.content.res.Resources;

import com.hikvision.common.R;

/**
 * Distance texts.
 */
public class DistanceConverter {

    /**
     * Metres as text: below 1000 in metres ("350 m"), otherwise in kilometres with one decimal
     * ("1.2 km"). A lot listed without a position to measure from has no distance: "".
     */
    public static String m2km(Resources resources, Integer meters) {
        if (meters == null) {
            return "";
        }
        // Exactly 1000 already takes the kilometre branch.
        if (meters < 1000) {
            return resources.getString(R.string.common_distance_m, meters);
        }
        // Dividing by 1000.0 keeps the fraction: 1234 m becomes 1.234, which common_distance_km
        // then formats.
        return resources.getString(R.string.common_distance_km, meters / 1000.0);
    }
}
