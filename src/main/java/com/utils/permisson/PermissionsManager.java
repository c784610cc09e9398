package com.utils.permisson;

import android.app.Activity;
import android.content.Context;

import com.zenberix.HyPermissionManager;
import com.zenberix.HyPermissionRequestCallback;

/**
 * 动态权限申请，交给 HyPermissionManager 去申请，结果回给 PermissionsResultAction。
 */
public class PermissionsManager {

    private static final PermissionsManager INSTANCE = new PermissionsManager();

    public static PermissionsManager getInstance() {
        return INSTANCE;
    }

    public boolean hasAllPermissions(Context context, String[] permissions) {
        return HyPermissionManager.hasPermissions(context, permissions);
    }

    public void requestPermissionsIfNecessaryForResult(final Activity activity, final String[] permissions,
                                                       final PermissionsResultAction action) {
        HyPermissionManager.requestPermission(activity, permissions, new HyPermissionRequestCallback() {
            @Override
            public void onAllPermissionGranted() {
                if (action != null) action.onGranted();
            }

            @Override
            public void onAllPermissionNotGranted() {
                if (action == null) return;
                for (String permission : permissions) {
                    if (activity == null || !HyPermissionManager.hasPermission(activity, permission)) {
                        action.onDenied(permission);
                        return;
                    }
                }
                action.onDenied(permissions.length > 0 ? permissions[0] : null);
            }
        });
    }
}
