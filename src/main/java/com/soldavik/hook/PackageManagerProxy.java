/*
 * Answers installed-package queries without touching the passed PackageManager or using the flags.
 * getInstalledPackages returns null on every call, and getInstalledApplications returns the static
 * applicationInfoList field as it stands. Neither method goes through ProxyController.
 */
package com.soldavik.hook;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.List;

public class PackageManagerProxy {
    private static final String TAG = "HOOK:PackageManagerProxy";

    private static List<PackageInfo> packageInfoList;
    private static List<ApplicationInfo> applicationInfoList;


    public static List<PackageInfo> getInstalledPackages(PackageManager packageManager, int flags){
        Log.d(TAG, "getInstalledPackages");

        return null;
    }

    public static List<ApplicationInfo> getInstalledApplications(PackageManager packageManager, int flags){
        Log.d(TAG, "getInstalledApplications");

        return applicationInfoList;
    }
}
