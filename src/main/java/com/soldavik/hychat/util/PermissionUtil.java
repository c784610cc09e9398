/*
 * Checks a set of runtime permissions and either reports the result through PermissionCallBack or
 * hands the denied ones to the system permission dialog.
 */
package com.soldavik.hychat.util;

import android.app.Activity;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import java.util.ArrayList;

/**
 * 权限相关类，动态权限处理
 */
public class PermissionUtil {
    /**
     * 动态请求权限，先检测再请求，不需要调用方考虑版本兼容问题
     *
     * @param activity    activity
     * @param permissions 要申请的权限
     * @param requestCode 请求码
     * @param callBack    检测权限回调
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode,
                                          PermissionCallBack callBack) {
        if (Build.VERSION.SDK_INT < 23) { // 6.0以下无需动态申请，直接回调
            if (callBack != null) {
                callBack.onCheckedPermission(true);
            }
        } else {
            // Each permission is sorted by PermissionChecker: granted ones are dropped, app-op
            // denials go to ops and ordinary denials go to requestList. Both lists stay null until
            // their first entry.
            ArrayList<String> requestList = null;
            ArrayList<String> ops = null;
            int result;
            // permissions must not be null, because the loop iterates it directly.
            for (String permission : permissions) {
                result = PermissionChecker.checkSelfPermission(activity, permission);
                switch (result) {
                    case PermissionChecker.PERMISSION_GRANTED:
                        break;
                    case PermissionChecker.PERMISSION_DENIED_APP_OP:
                        if (ops == null) {
                            ops = new ArrayList<>();
                        }
                        ops.add(permission);
                        break;
                    case PermissionChecker.PERMISSION_DENIED:
                        if (requestList == null) {
                            requestList = new ArrayList<>();
                        }
                        requestList.add(permission);
                        break;
                }
            }
            if (ops != null || requestList != null) {
                // If any ordinary denial exists, the dialog is shown and the callback is not
                // called; the answer comes to the activity's onRequestPermissionsResult with
                // requestCode. App-op denials alone give false, and an all-granted or empty array
                // gives true.
                if (requestList != null) {
                    ActivityCompat.requestPermissions(activity, requestList.toArray(new String[requestList.size()]), requestCode);
                } else if (callBack != null) {
                    callBack.onCheckedPermission(false);
                }
            } else if (callBack != null) {
                callBack.onCheckedPermission(true);
            }
        }
    }

    public interface PermissionCallBack {
        /**
         * 检测权限后的回调，所有实现此接口的调用者都需要自行处理是否有权限的逻辑
         *
         * @param isGrant true代表允许，调用者可以执行相应的方法；false代表拒绝，调用者不能执行相应的方法
         */
        void onCheckedPermission(boolean isGrant);
    }
}
