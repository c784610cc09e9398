/*
 * Decides whether the device is a Redfinger cloud phone by testing, in order, the Wi-Fi SSID
 * passed in, the build brand, an empty build model, and the packages of running tasks, returning
 * true at the first match. A null context returns false before any test. The running-task step
 * needs the GET_TASKS permission; without it the joined list stays empty and the result is false.
 */
package com.dortefen.xxzl.fingerprint.environment;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.dortefen.xxzl.fingerprint.d.PermissionUtils;

import java.util.List;

public class RedfingerDetector {
    public static boolean isRedfinger(Context context, String ssid) {
        if (context == null) {
            return false;
        }
        if (!TextUtils.isEmpty(ssid)) {
            // This is a substring test, so any SSID that contains either name, including one with
            // extra text around it, matches.
            if (ssid.contains("Redfinger 2.4G") || ssid.contains("Redfinger 5G")) {
                return true;
            }
        }
        String str = Build.BRAND;
        String curBrand = "";
        if (str != null) {
            // The brand is cut to at most 30 characters, then compared exactly and
            // case-sensitively.
            curBrand = str.length() > 30 ? str.substring(0, 30) : str;
        }
        if ("redfinger".equals(curBrand)) {
            return true;
        }
        if ("".equals(Build.MODEL)) {
            return true;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String infos = "";
        if (PermissionUtils.hasPermission(context, android.Manifest.permission
                .GET_TASKS)) {
            List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks
                    (Integer.MAX_VALUE);
            StringBuilder sb = new StringBuilder();

            for (ActivityManager.RunningTaskInfo info : taskInfoList) {
                String PackageName = info.baseActivity.getPackageName();
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(PackageName);
            }

            infos = sb.toString();
        }
        // Package names are joined with commas, e.g. "a.b,com.redfinger.launcher", and matched by
        // substring.
        return !TextUtils.isEmpty(infos) && infos.contains("com.redfinger.launcher");
    }
}
