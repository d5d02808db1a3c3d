// Stand-in for Fresco of the Fresco image library: the real one loads native code that does not
// run under Robolectric. Images are shown by SimpleDraweeView as a plain ImageView, so there is
// nothing to set up.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public class Fresco {
    /**
     * The library's initialize sets up the image pipeline before any drawee view is inflated; this
     * one sets up nothing.
     */
    public static void initialize(Context context) {
    }
}
