package com.zenberix;

/**
 * 权限申请结果回调
 */
public interface HyPermissionRequestCallback {
    /**
     * 申请的权限全部授权
     */
    void onAllPermissionGranted();

    /**
     * 有权限未授权
     */
    void onAllPermissionNotGranted();
}
