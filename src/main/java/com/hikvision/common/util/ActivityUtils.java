/*
 * Helper for placing a fragment into a container view of an activity.
 */
package com.hikvision.common.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Activity helpers.
 */
public class ActivityUtils {

    /**
     * Adds the fragment into the container view with the given id.
     */
    public static void addFragmentToActivity(FragmentManager fragmentManager, Fragment fragment,
                                             int frameId) {
        // add does not remove a fragment already in the container, and commit only schedules the
        // transaction, which runs later on the main thread.
        fragmentManager.beginTransaction().add(frameId, fragment).commit();
    }
}
