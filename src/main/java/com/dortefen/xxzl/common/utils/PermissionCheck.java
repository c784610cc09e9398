package com.dortefen.xxzl.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.app.AppOpsManagerCompat;
import androidx.core.content.PermissionChecker;

import com.dortefen.xxzl.common.PermissionActivity;

/**
 * 权限检测类
 */
public class PermissionCheck {

    public static final String KEY_PERS = "PERMISSION";

    /**
     * 判断有没有某个权限
     */
    public static boolean checkPermission(Context context, String permission) {
        boolean permissionGranted = false;
        if (context == null) {
            return false;
        }
        try {
            if (context.getPackageManager().checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                permissionGranted = true;
            }
        } catch (Throwable e) {
        }
        return permissionGranted;
    }

    /**
     * 检查权限并申请
     */
    public static void checkAndrequestPermission(Context context, PermissionCallback callback, String... permissions) {
        if (permissions != null && permissions.length > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!hasSelfPermissions(context, permissions)) {
                    PermissionActivity.callback = callback;
                    Intent intent = new Intent(context, PermissionActivity.class);
                    intent.putExtra(PermissionCheck.KEY_PERS, permissions);
                    context.startActivity(intent);
                } else {
                    if (callback != null)
                        callback.onResult(true);
                }
            } else {
                if (callback != null) {
                    callback.onResult(true);
                }
            }
        } else {
            if (callback != null)
                callback.onResult(true);
        }

    }
    /**
     * Verify that all the permissions are been allowed.
     *
     * @param grantResults results
     * @return return false if any permission is not granted.
     */
    public static boolean verifyPermissions(int... grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
    /**
     * Check whether the app has a permission.
     *
     * @param context     Context, such as Activity or Fragment.
     * @param permissions Permissions.
     * @return Return whether the app has all of the permissions.
     */
    public static boolean hasSelfPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!hasSelfPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    private static boolean hasSelfPermission(Context context, String permission) {
        // Xiaomi.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            return hasSelfPermissionForXiaomi(context, permission);
        }

        try {
            return PermissionChecker.checkSelfPermission(context, permission)
                    == PermissionChecker.PERMISSION_GRANTED;
        } catch (RuntimeException t) {
            return false;
        }
    }

    private static boolean hasSelfPermissionForXiaomi(Context context, String permission) {
        String op = AppOpsManagerCompat.permissionToOp(permission);
        if (op == null) {
            return true;
        }
        int result = AppOpsManagerCompat.noteOp(context, op, android.os.Process.myUid(),
                context.getPackageName());
        return result == AppOpsManagerCompat.MODE_ALLOWED &&
                PermissionChecker.checkSelfPermission(context, permission)
                        == PermissionChecker.PERMISSION_GRANTED;
    }

    /**
     * Checks given permissions are needed to show rationale.
     *
     * @param activity    activity
     * @param permissions permission list
     * @return returns true if one of the permission is needed to show rationale.
     */
    public static boolean shouldShowRequestPermissionRationale(Activity activity,
                                                               String... permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    public static interface PermissionCallback {
        void onResult(boolean sucess);
    }

}
