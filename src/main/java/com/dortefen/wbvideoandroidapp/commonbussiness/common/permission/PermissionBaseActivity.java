/*
 * Base activity that lets subclasses ask for a set of runtime permissions and get a single yes/no
 * callback. requestPermission stores the reason and request code. It reports success at once if
 * everything is already granted, and otherwise asks the system. The system's answer arrives in
 * onRequestPermissionsResult, which reports failure and toasts the reason if anything was denied.
 * Only the latest request's code and reason are kept.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.common.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * @description:权限申请结果回调
 */

public class PermissionBaseActivity extends AppCompatActivity {

    /**
     * Text shown in a toast when a request fails; overwritten by each requestPermission call.
     */
    private String mReason;
    /**
     * Code of the latest request; an answer is treated as success only if its code matches this.
     */
    private int mRequestCode;

    protected void requestPermission(final String[] permissions, int requestCode, final String reason) {
        mReason = reason;
        mRequestCode = requestCode;
        if (!checkAllPermission(permissions)) {
            requestAllPermission(permissions, mRequestCode);
        } else {
            onPermissionResult(true, mRequestCode);
        }
    }

    /**
     * 判断是否所有权限都已授权
     *
     * @return true-全部已授权，false-未全部授权
     */
    private boolean checkAllPermission(String[] permissions) {
        // Stops at the first permission not granted. An empty array counts as all granted and
        // succeeds at once.
        for (String p : permissions) {
            if (!isGranted(PermissionBaseActivity.this, p)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 申请所有权限，
     */
    private void requestAllPermission(String[] permissions, int REQUEST_CODE) {
        //直接申请
        ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
    }

    /**
     * Checks if the permission is granted.
     *
     * @param context    the context
     * @param permission the name of the permission
     * @return true if the permission is granted on this device
     */
    private static boolean isGranted(Context context, String permission) {
        // Always return true on earlier platforms
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                ContextCompat.checkSelfPermission(context, permission)
                        == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 权限申请结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean result = grantResults.length > 0;
        // An empty grantResults array leaves result false.
        for (int grantResult : grantResults) { //有一个不同意，即为失败
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                result = false;
                break;
            }
        }
        // A mismatched code reports failure, but the callback receives the stored mRequestCode,
        // not the code the system returned.
        if (requestCode == mRequestCode && result) {
            onPermissionResult(true, mRequestCode);
        } else {
            onPermissionResult(false, mRequestCode);
            Toast.makeText(this, mReason, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hook for subclasses; it does nothing here, so results are ignored unless it is overridden.
     */
    protected void onPermissionResult(boolean success, int requestCode) {

    }
}
