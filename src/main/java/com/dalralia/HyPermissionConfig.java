/*
 * Bridges the meeting module's permission hooks to the app's permission manager and dialog.
 * checkPermissions requests the given permissions and calls the listener only once all of them are
 * granted. checkFloatWindowPermissions shows a confirm dialog that opens the system overlay
 * settings for this package on versions that have them.
 */
package com.dalralia;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.zenberix.HyPermissionManager;
import com.zenberix.HyPermissionRequestCallback;
import com.view.commonview.CommonDialog;
import com.dortefen.lbg.meeting.api.config.PermissionConfig;
import com.dortefen.lbg.meeting.api.listener.OnPermissionsCheckListener;

public class HyPermissionConfig implements PermissionConfig {
    @Override
    public void checkPermissions(Activity activity, String[] permissions, OnPermissionsCheckListener listener) {
        HyPermissionManager.requestPermission(activity, permissions, new HyPermissionRequestCallback() {
            @Override
            public void onAllPermissionGranted() {
                // The listener may be null, and when a permission is refused the empty callback
                // below leaves it uncalled.
                if (listener!=null){
                    listener.onPermissionsGrant();
                }
            }

            @Override
            public void onAllPermissionNotGranted() {
            }
        });
    }

    @Override
    public void checkFloatWindowPermissions(Activity activity) {
        CommonDialog floatWindowPermissionDialog = new CommonDialog(activity);
        // The message says the floating-window permission is needed and asks the user to tap the
        // open button to go and enable it.
        floatWindowPermissionDialog.setContent("需要启用悬浮窗权限才能使用此功能，轻触\"开启\"前往开启");
        floatWindowPermissionDialog.setTitle("悬浮窗");
        floatWindowPermissionDialog.setBtnCancelText("取消");
        floatWindowPermissionDialog.setBtnSureText("开启");
        floatWindowPermissionDialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
            @Override
            public void onDialogClickSure() {
                // Overlay permission settings exist only from Android 6.0 (API 23), so below that,
                // tapping the confirm button does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + activity.getPackageName()));
                    // The result returns to this activity's onActivityResult with request code 99,
                    // and the dialog itself stays open.
                    activity.startActivityForResult(intent, 99);
                }
            }

            @Override
            public void onDialogClickCancel() {
                // Only the cancel path dismisses the dialog.
                floatWindowPermissionDialog.dismiss();
            }
        });
        if (!floatWindowPermissionDialog.isShowing()) {
            floatWindowPermissionDialog.show();
        }
    }
}
