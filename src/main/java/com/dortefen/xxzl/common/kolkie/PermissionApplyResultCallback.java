package com.dortefen.xxzl.common.kolkie;

/**
 * 业务方申请权限的结果
 */
public interface PermissionApplyResultCallback {
    void permissionApplyResult(boolean success);
}
