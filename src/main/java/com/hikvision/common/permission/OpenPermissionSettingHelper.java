/*
 * Sends the user to this app's detail page in the system settings, addressed by a package: URI
 * built from the activity's package name. There, after a denial, the user can turn permissions
 * back on.
 */
package com.hikvision.common.permission;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;

/**
 * Opens the system settings page where the user grants this app's permissions.
 */
public class OpenPermissionSettingHelper {

    public void openPermissionSetting(FragmentActivity activity) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
