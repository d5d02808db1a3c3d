package com.hikvision.common.util;

import android.content.res.Resources;

/**
 * Unit conversions for screen density.
 */
public class DensityUtils {

    /**
     * dp to pixels, rounded.
     */
    public static int dp2px(Resources resources, int dp) {
        // Adding 0.5 before truncating rounds positive values to nearest: 10 dp at density 2.75 is
        // 27.5 + 0.5, giving 28 px.
        return (int) (dp * resources.getDisplayMetrics().density + 0.5f);
    }
}
