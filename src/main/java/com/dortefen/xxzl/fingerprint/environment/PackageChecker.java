/*
 * Passes a package manager and a package name, with the constant 64, to JniLib1755051718.cZ and
 * returns its result cast to boolean.
 */
package com.dortefen.xxzl.fingerprint.environment;

import android.content.pm.PackageManager;

import com.fort.andJni.JniLib1755051718;

public class PackageChecker {
    public static boolean isPackageInstalled(PackageManager packageManager, String packageName) {
        return (boolean)JniLib1755051718.cZ(packageManager,packageName,64);
    }
}
