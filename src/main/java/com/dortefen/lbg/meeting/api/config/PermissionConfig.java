/*
 * Abstracts permission checks for an Activity: a list of permissions with an
 * OnPermissionsCheckListener, and a separate float window permission check.
 */
package com.dortefen.lbg.meeting.api.config;

import android.app.Activity;

import com.dortefen.lbg.meeting.api.listener.OnPermissionsCheckListener;

public interface PermissionConfig {
    void checkPermissions(Activity activity, String[] requestPermission, OnPermissionsCheckListener listener);

    void checkFloatWindowPermissions(Activity activity);
}
