package com.dortefen.xxzl.common.kolkie;

import android.content.Context;

/**
 * 由业务方实现的权限申请，结果交给callback
 */
public interface PermissionApplyListener {
    void permissionApply(Context context, String[] permissions, PermissionApplyResultCallback callback);
}
