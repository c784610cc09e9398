/*
 * Reads the current app's package name, version code, version name and label through
 * PackageManager, and checks whether the app holds a permission. Lookups fall back to defaults
 * rather than throwing: "" for names, 0 for the version code, a null PackageInfo, and false for
 * the permission check. The Context-based methods resolve the package name first and pass it to
 * the PackageInfo or PackageManager overloads.
 */
package com.dortefen.certify.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageUtil {

    public static String getPackageName(Context context) {
        String pkgName = context.getPackageName();
        // Normalizes a null name to "" so callers never receive null.
        if(pkgName == null) {
            pkgName = "";
        }
        return pkgName;
    }

    public static int getVersionCode(Context context) {
        int code = 0;
        String pkgName = getPackageName(context);
        // An unknown package yields null info, which getVersionCode(PackageInfo) turns into 0.
        PackageInfo pkgInfo = getPackageInfo(context, pkgName);
        code = getVersionCode(pkgInfo);
        return code;
    }

    public static String getAppName(Context context) {
        String name = "";
        // Any failure, such as NameNotFoundException or a null label, falls into the empty catch
        // and leaves name as "".
        try {
            PackageManager pkgMgr = context.getPackageManager();
            String pkgName = getPackageName(context);
            ApplicationInfo appInfo = pkgMgr.getApplicationInfo(pkgName, 0);
            name = pkgMgr.getApplicationLabel(appInfo).toString();
            if (name == null)
                name = "";
        } catch (Exception e) {
        }
        return name;
    }

    public static PackageInfo getPackageInfo(Context context, String pkgName) {
        PackageInfo info = null;
        try {
            PackageManager mgr = context.getPackageManager();
            // Flags 0 request no optional data; versionCode, versionName and packageName are
            // filled regardless.
            info = mgr.getPackageInfo(pkgName, 0);
        } catch (Exception e) {
        }
        return info;
    }

    public static int getVersionCode(PackageInfo info) {
        int code = 0;
        if (info != null) {
            code = info.versionCode;
        }
        return code;
    }

    public static String getVersionName(PackageInfo info) {
        String versionName = "";
        if (info != null) {
            versionName = info.versionName;
            if (versionName == null || versionName.length() == 0) {
                versionName = "";
            }
        }
        return versionName;
    }

    /**
     * A null-safe form for callers already holding a PackageManager and ApplicationInfo; a null
     * label also gives "".
     */
    public static String getAppName(PackageManager pkgMgr, ApplicationInfo appInfo) {
        String name = "";
        if (pkgMgr != null && appInfo != null) {
            CharSequence label = pkgMgr.getApplicationLabel(appInfo);
            if (label != null)
                name = label.toString();
        }
        return name;
    }

    public static String getPackageName(PackageInfo info) {
        String pkgName = null;
        if (info != null) {
            pkgName = info.packageName;
        }
        if (pkgName == null)
            pkgName = "";
        return pkgName;
    }

    /**
     * Synchronized on the class, so concurrent checks run one at a time. The check is against this
     * app's own package, and any Throwable, including a null PackageManager, gives false.
     */
    public synchronized static boolean checkPermission(Context context, String permName) {
        if(context == null) return false;
        try {
            PackageManager pkgMgr = context.getPackageManager();
            String pkgName = getPackageName(context);
            return (pkgMgr.checkPermission(permName, pkgName) == PackageManager.PERMISSION_GRANTED);
        } catch (Throwable e) {
            return false;
        }
    }
}
