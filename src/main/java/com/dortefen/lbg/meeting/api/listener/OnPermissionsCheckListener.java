/*
 * Result listener for a permission request, with one callback for grant and one for denial.
 */
package com.dortefen.lbg.meeting.api.listener;

public interface OnPermissionsCheckListener {

    /**
     * 权限被授权时回调
     */
    void onPermissionsGrant();

    /**
     * 权限被禁止时回调
     */
    void onPermissionsDenied();

}
