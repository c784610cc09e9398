/*
 * Singleton that reports whether this app's package currently holds the camera, microphone or
 * storage permissions. It asks PackageManager, passing the app's own package name.
 */
package com.zenvelor.wbrtckit.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionChecker {

    private PermissionChecker() {

    }

    static class PermissionCheckerHolder {
        private static PermissionChecker INSTANCE = new PermissionChecker();
    }

    public static PermissionChecker getInstance() {
        return PermissionCheckerHolder.INSTANCE;
    }

    public boolean hasCameraPermission(Context ctx) {
        // Checks the grant state only and never prompts the user.
        return ctx.getPackageManager().checkPermission(
                Manifest.permission.CAMERA, ctx.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasRecordAudioPermission(Context ctx) {
        return ctx.getPackageManager().checkPermission(
                Manifest.permission.RECORD_AUDIO, ctx.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasStoragePermissions(Context ctx) {
        PackageManager pkgManager =  ctx.getPackageManager();
        // Returns true only when both read and write external storage are granted.
        return pkgManager.checkPermission(
                Manifest.permission.READ_EXTERNAL_STORAGE, ctx.getPackageName()) == PackageManager.PERMISSION_GRANTED
                && pkgManager.checkPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, ctx.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }
}
