/*
 * Checks runtime permissions and, from Android M on, sorts each permission that is not granted by
 * whether it was plainly denied or blocked through an app-op. requestPermissions asks the system
 * only for the plainly denied ones, and it reports through the callback only when it makes no
 * request. checkedPermissions only answers whether every permission is granted. Below M, both
 * methods treat all permissions as granted.
 */
package com.dortefen.android.wrtckit.util;

import android.app.Activity;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 权限工具
 */

public class WRTCPermissionUtil {

    /**
     * Receives true when every permission is already granted, or when running below M. Receives
     * false when the only missing permissions are blocked by app-ops.
     */
    public interface PermissionCallBack{
        void onCheckedPermission(boolean granted);
    }

    /**
     * 动态请求权限
     * @param activity activity
     * @param permissions 权限数组
     * @param requestCode 请求码
     * @param callBack 回调函数
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode, PermissionCallBack callBack) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> failList = null;
            List<String> deniedList = null;
            // An empty array leaves both lists null, so it counts as fully granted.
            for (String permission : permissions) {
                int result = PermissionChecker.checkSelfPermission(activity, permission);
                switch (result) {
                    case PermissionChecker.PERMISSION_GRANTED:
                        break;
                    case PermissionChecker.PERMISSION_DENIED:
                        if (deniedList == null) {
                            deniedList = new ArrayList<>();
                        }
                        deniedList.add(permission);
                        break;
                    // App-op denials are collected separately and are not passed to the system
                    // request below.
                    case PermissionChecker.PERMISSION_DENIED_APP_OP:
                        if (failList == null) {
                            failList = new ArrayList<>();
                        }
                        failList.add(permission);
                        break;
                }
            }
            if (failList == null && deniedList == null) {
                if (callBack != null) {
                    callBack.onCheckedPermission(true);
                }
            } else {
                // When any permission is plainly denied, only those permissions are requested,
                // even if others are app-op denied. The callback is not called on this path; the
                // system delivers the outcome to the activity's onRequestPermissionsResult with
                // requestCode.
                if (deniedList != null) {
                    ActivityCompat.requestPermissions(activity, deniedList.toArray(new String[deniedList.size()]), requestCode);
                    //未授权
                } else {
                    // Reached only when every permission that is not granted is app-op denied, so
                    // there is nothing to request.
                    if (callBack != null) {
                        callBack.onCheckedPermission(false);
                    }
                }
            }
        } else {
            if (callBack != null) {
                callBack.onCheckedPermission(true);
            }
        }
    }

    /**
     * 动态判断权限是否全部授权
     * @param activity activity
     * @param permissions 权限数组
     * @return 是否成功
     */
    public static boolean checkedPermissions(Activity activity, String[] permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> failList = null;
            List<String> deniedList = null;
            for (String permission : permissions) {
                int result = PermissionChecker.checkSelfPermission(activity, permission);
                switch (result) {
                    case PermissionChecker.PERMISSION_GRANTED:
                        break;
                    case PermissionChecker.PERMISSION_DENIED:
                        if (deniedList == null) {
                            deniedList = new ArrayList<>();
                        }
                        deniedList.add(permission);
                        break;
                    case PermissionChecker.PERMISSION_DENIED_APP_OP:
                        if (failList == null) {
                            failList = new ArrayList<>();
                        }
                        failList.add(permission);
                        break;
                }
            }
            // True only if neither denied list was created; the lists' contents are never read,
            // only whether they exist.
            return null == failList && null == deniedList;
        } else {
            return true;
        }
    }
}
