package com.dortefen.xxzl.fingerprint.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageUtils {
    // The package's info, or null when it is not installed (or the lookup fails)
    public static PackageInfo getPackageInfo(PackageManager packageManager, String packageName) {
        try {
            return packageManager.getPackageInfo(packageName, 0);
        } catch (Throwable e) {
            return null;
        }
    }
}
