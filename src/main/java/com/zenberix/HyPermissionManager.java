package com.zenberix;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.dortefen.dynamic.permission.DynamicPermissionManager;
import com.dortefen.dynamic.permission.Permission;

import java.util.List;

import kotlin.Unit;

/**
 * @Description 权限申请：已授权直接回调，否则带上权限说明通过DynamicPermissionManager申请
 */
public class HyPermissionManager {

    public static boolean hasPermission(Context context, String permission) {
        return context != null && context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        if (context == null || permissions == null) {
            return false;
        }
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermission(Activity activity, String[] permissions, final HyPermissionRequestCallback callback) {
        if (hasPermissions(activity, permissions)) {
            callback.onAllPermissionGranted();
            return;
        }
        if (activity == null || activity.isFinishing()) {
            callback.onAllPermissionNotGranted();
            return;
        }
        DynamicPermissionManager manager = DynamicPermissionManager.from(activity);
        for (Permission permission : AuntPermissionUtils.getSDKPermissions(permissions)) {
            manager.request(permission);
        }
        List<PermissionExplanationBean> explanations = AuntPermissionUtils.getPermissionsTextList(permissions);
        if (!explanations.isEmpty()) {
            StringBuilder title = new StringBuilder();
            StringBuilder content = new StringBuilder();
            for (PermissionExplanationBean explanation : explanations) {
                title.append(title.length() > 0 ? "、" : "").append(explanation.title);
                content.append(content.length() > 0 ? "\n" : "").append(explanation.content);
            }
            manager.showDefaultRationaleView(title + "使用说明", content.toString());
        }
        manager.granted(all -> {
            callback.onAllPermissionGranted();
            return Unit.INSTANCE;
        }).denied(denied -> {
            callback.onAllPermissionNotGranted();
            return Unit.INSTANCE;
        }).cancel(() -> {
            callback.onAllPermissionNotGranted();
            return Unit.INSTANCE;
        }).checkPermission();
    }
}
