package com.dortefen.xxzl.common.utils;

import android.content.Context;

import com.dortefen.xxzl.common.kolkie.PermissionApplyListener;
import com.dortefen.xxzl.common.kolkie.PermissionApplyResultCallback;

public class BusinessPermissionApply {

    private volatile static BusinessPermissionApply instance = null;
    private static PermissionApplyListener mPermissionApplyListener;

    private BusinessPermissionApply(PermissionApplyListener listener) {
        this.mPermissionApplyListener = listener;
    }

    public static BusinessPermissionApply getInstance(PermissionApplyListener listener) {
        if (instance == null) {
            synchronized (BusinessPermissionApply.class) {
                if (instance == null) {
                    instance = new BusinessPermissionApply(listener);
                }
            }
        }
        return instance;
    }

    public static void applyPermission(Context context, String[] permissions, PermissionApplyResultCallback callback) {
        if (mPermissionApplyListener != null) {
            mPermissionApplyListener.permissionApply(context, permissions, callback);
        }
    }

    public static boolean permissionApplyEnabled() {
        return mPermissionApplyListener != null;
    }
}
