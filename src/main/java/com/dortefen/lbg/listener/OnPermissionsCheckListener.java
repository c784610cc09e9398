/*
 * Outcome of a permission check as used by MapCorePermissionConfig, with one callback for denial
 * and one for grant.
 */
package com.dortefen.lbg.listener;

public interface OnPermissionsCheckListener {

    void onPermissionsDenied();

    void onPermissionsGrant();
}
