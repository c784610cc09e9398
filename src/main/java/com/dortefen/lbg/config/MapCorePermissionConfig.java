/*
 * Pluggable permission check. An implementation is handed the activity and the permissions to
 * check, and the listener offers separate grant and denied callbacks for the outcome.
 */
package com.dortefen.lbg.config;

import android.app.Activity;

import com.dortefen.lbg.listener.OnPermissionsCheckListener;

public interface MapCorePermissionConfig {

    void checkPermissions(
            Activity activity, String[] permissions, OnPermissionsCheckListener onPermissionsCheckListener);
}
