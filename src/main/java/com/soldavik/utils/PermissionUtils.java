package com.soldavik.utils;

import android.Manifest;
import android.app.Activity;

import com.zenberix.HyPermissionManager;
import com.zenberix.HyPermissionRequestCallback;

/**
 * 按请求码申请运行时权限，授权后回调该请求码。请求码 9 为打电话（访客足迹、通话详情拨号前申请）。
 */
public class PermissionUtils {

    public static final int CODE_CALL_PHONE = 9;

    public interface PermissionGrant {
        void onPermissionGranted(int requestCode);
    }

    public static void requestPermission(Activity activity, final int requestCode, final PermissionGrant grant) {
        if (requestCode != CODE_CALL_PHONE) {
            return;
        }
        HyPermissionManager.requestPermission(activity, new String[]{Manifest.permission.CALL_PHONE},
                new HyPermissionRequestCallback() {
                    @Override
                    public void onAllPermissionGranted() {
                        grant.onPermissionGranted(requestCode);
                    }

                    @Override
                    public void onAllPermissionNotGranted() {
                    }
                });
    }
}
