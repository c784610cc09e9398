/*
 * Checks runtime permissions through ContextCompat, for a single permission or for a whole array.
 */
package com.dortefen.lbg.meeting.lib.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionUtils {

    /**
     * Stops at the first denied permission. Null arguments give false, while an empty array gives
     * true because the loop never runs.
     */
    public static boolean isPermissionsGranted(Activity activity, String[] permissionList) {
        if (activity == null || permissionList == null) {
            return false;
        }

        for (String permission : permissionList) {
            if (!isPermissionGranted(activity, permission)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isPermissionGranted(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) ==
                PackageManager.PERMISSION_GRANTED;
    }
}
