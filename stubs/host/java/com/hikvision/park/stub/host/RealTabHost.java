/*
 * Host adjustment for Robolectric, the app's stand-in host: Robolectric's own TabHost shadow keeps
 * the tab indicators out of the TabWidget, where MainActivity looks them up. These empty shadows
 * (registered in robolectric.properties) let the platform's real TabHost and TabSpec run.
 */
package com.hikvision.park.stub.host;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /**
     * Lets TabHost.TabSpec run unshadowed too.
     */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
