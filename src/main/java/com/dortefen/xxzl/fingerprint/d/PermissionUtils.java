package com.dortefen.xxzl.fingerprint.d;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

public class PermissionUtils {
    // Only reports a denial on API levels above 28
    public static boolean isPermissionDenied(String permission, Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        boolean denied = false;
        // On API 28 and below this is always false, even when the permission is not granted.
        if (sdkInt > 28) {
            try {
                // -1 is PackageManager.PERMISSION_DENIED
                if (ContextCompat.checkSelfPermission(context, permission) == -1) {
                    denied = true;
                }
            } catch (Throwable e) {
            }
        }
        return denied;
    }

    // Granted at run time (or at install below API 23); any failure counts as not granted
    public static boolean hasPermission(Context context, String permission) {
        try {
            return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        } catch (Throwable e) {
            return false;
        }
    }

    // True only when every permission is granted
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }
}
