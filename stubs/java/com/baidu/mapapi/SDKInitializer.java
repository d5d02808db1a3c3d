// Stand-in for SDKInitializer of the Baidu map SDK, which Maven does not serve. No map is drawn
// here, so there is nothing to set up.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    /** Does nothing: no map engine to start. */
    public static void initialize(Context context) {
    }

    /** Does nothing: no coordinates are converted here. */
    public static void setCoordType(CoordType coordType) {
    }
}
