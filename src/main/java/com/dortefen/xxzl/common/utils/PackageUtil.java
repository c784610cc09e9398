package com.dortefen.xxzl.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageUtil {

    /**
     * 获取应用的包名
     *
     * @param context 上下文
     */
    public static String getPackageName( Context context ) {
        String packageName = context.getPackageName();
        return packageName == null ? "" : packageName;
    }


    /**
     * 获取应用的版本号
     *
     * @param context 上下文
     */
    public static int getVersionCode( Context context ) {
        int versionCode = 0;
        PackageInfo packageInfo = getPackageInfo(context, getPackageName(context));
        if (packageInfo != null) {
            versionCode = packageInfo.versionCode;
        }
        return versionCode;
    }

    /**
     * 得到当前版本号
     */
    public static String getVersionName( Context context ) {
        PackageInfo packageInfo = getPackageInfo(context, getPackageName(context));
        return getVersionName(packageInfo);
    }


    /**
     * 获取app应用名称
     */
    public static String getAppName( Context context ) {
        String name = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            name = packageManager.getApplicationLabel(packageManager.getApplicationInfo(getPackageName(context), 0)).toString();
            if (name == null) {
                name = "";
            }
        } catch (Exception e) {
            name = "";
        }
        return name;
    }

    /**
     * 获取 app 包信息
     */
    public static PackageInfo getPackageInfo( Context context, String packageName ) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            packageInfo = null;
        }
        return packageInfo;
    }

    /**
     * 获取app包版本号
     */
    public static int getVersionCode( PackageInfo packageInfo ) {
        return packageInfo != null ? packageInfo.versionCode : 0;
    }

    /**
     * 获取app包版本名称
     */
    public static String getVersionName( PackageInfo packageInfo ) {
        String version = "";
        if (packageInfo != null &&
                packageInfo.versionName != null && packageInfo.versionName.length() != 0) {
            version = packageInfo.versionName;
        }

        return version;
    }

    /**
     * 获取指定包的应用名称
     */
    public static String getAppName( PackageManager packageManager, ApplicationInfo applicationInfo ) {

        String ret = "";
        if (packageManager != null && applicationInfo != null) {
            CharSequence lable = packageManager.getApplicationLabel(applicationInfo);
            if (lable != null) {
                ret = lable.toString();
            }
        }
        return ret;
    }

    /**
     * 获取app包名称
     */
    public static String getPackageName( PackageInfo packageInfo ) {
        String name = packageInfo != null ? packageInfo.packageName : null;
        return name == null ? "" : name;
    }

    /**
     * 判断有没有某个权限
     */
    public static boolean checkPermission( Context context, String permission ) {
        boolean permissionGranted = false;
        if (context == null) {
            return false;
        }
        try {
            if (context.getPackageManager().checkPermission(permission, getPackageName(context)) == PackageManager.PERMISSION_GRANTED) {
                permissionGranted = true;
            }
        } catch (Throwable e) {
        }
        return permissionGranted;
    }

}
