/*
 * Checks and requests runtime permissions by request code. checkPermissionStatus maps the code
 * through permissionOf and then tells the listener, synchronously, one of three states: granted,
 * denied earlier, or requested. In the requested case the system prompt has been started, and the
 * fragment's onRequestPermissionsResult later gets the answer under the same code. Only CAMERA is
 * mapped; any other code throws IllegalArgumentException before the listener runs.
 */
package com.hikvision.common.util;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permissions, looked up by request code.
 */
public class PermissionUtils {

    /** Request code of the camera permission. */
    public static final int CAMERA = 2;
    /** The system prompt has been shown; the fragment's onRequestPermissionsResult gets the answer. */
    public static final int STATE_REQUESTED = 0;
    /** Denied before: the user has to allow it in the settings. */
    public static final int STATE_DENIED = 1;
    /**
     * Already granted, so the caller can go ahead at once.
     */
    public static final int STATE_GRANTED = 2;

    /**
     * Reports the state of the permission behind requestCode to the listener, and asks the system
     * for it when it has been neither granted nor denied yet.
     */
    public static void checkPermissionStatus(Fragment fragment, int requestCode,
                                             OnPermissionStateListener listener) {
        String permission = permissionOf(requestCode);
        int state;
        // getActivity is used as the context, so the fragment must be attached.
        if (ContextCompat.checkSelfPermission(fragment.getActivity(), permission)
                == PackageManager.PERMISSION_GRANTED) {
            state = STATE_GRANTED;
        } else if (fragment.shouldShowRequestPermissionRationale(permission)) {
            state = STATE_DENIED;
        } else {
            // The request is asynchronous, so STATE_REQUESTED says only that the prompt was
            // started, not that it was answered.
            fragment.requestPermissions(new String[]{permission}, requestCode);
            state = STATE_REQUESTED;
        }
        listener.onPermissionStateListener(requestCode, state);
    }

    private static String permissionOf(int requestCode) {
        switch (requestCode) {
            case CAMERA:
                return Manifest.permission.CAMERA;
            default:
                // Any new request code needs a case here, or every check with it throws.
                throw new IllegalArgumentException("Unknown permission request code " + requestCode);
        }
    }

    /**
     * 权限状态监听
     */
    public interface OnPermissionStateListener {
        /**
         * @param requestCode     the code passed to checkPermissionStatus
         * @param permissionState {@link #STATE_REQUESTED}, {@link #STATE_DENIED} or
         *                        {@link #STATE_GRANTED}
         */
        void onPermissionStateListener(int requestCode, int permissionState);
    }
}
