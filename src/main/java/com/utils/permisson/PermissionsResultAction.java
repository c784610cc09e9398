package com.utils.permisson;

/**
 * 权限申请结果：全部授权时 onGranted，有未授权的权限时 onDenied(该权限)。
 */
public abstract class PermissionsResultAction {

    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
