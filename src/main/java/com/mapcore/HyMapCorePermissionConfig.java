package com.mapcore;

import android.app.Activity;

import com.dortefen.lbg.config.MapCorePermissionConfig;
import com.dortefen.lbg.listener.OnPermissionsCheckListener;
import com.zenberix.HyPermissionManager;
import com.zenberix.HyPermissionRequestCallback;

/**
 * 地图选址的权限适配层：地图页要的权限由app的权限管理申请
 */
public class HyMapCorePermissionConfig implements MapCorePermissionConfig {

    @Override
    public void checkPermissions(Activity activity, String[] permissions, final OnPermissionsCheckListener listener) {
        HyPermissionManager.requestPermission(activity, permissions, new HyPermissionRequestCallback() {
            @Override
            public void onAllPermissionGranted() {
                listener.onPermissionsGrant();
            }

            @Override
            public void onAllPermissionNotGranted() {
                listener.onPermissionsDenied();
            }
        });
    }
}
