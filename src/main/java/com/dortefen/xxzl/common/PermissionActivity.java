/*
 * Asks for the camera and storage-read permissions listed in the "PERMISSION" string array extra,
 * then reports one yes or no answer through the static callback and finishes. Each of these
 * permissions goes through its own DynamicPermissionManager request, and report merges their
 * answers using the pending count and the reported flag. A missing or empty array, an older
 * platform, or permissions already held all finish the activity without calling the callback.
 * onRequestPermissionsResult is a separate path that reports verifyPermissions on the platform's
 * grant results.
 */
package com.dortefen.xxzl.common;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

import com.dortefen.dynamic.permission.DynamicPermissionManager;
import com.dortefen.dynamic.permission.Permission;
import com.dortefen.xxzl.common.utils.PermissionCheck;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class PermissionActivity extends Activity {
    /**
     * Static so the launcher can set it before starting the activity. It is read on each report;
     * when it is null the result is dropped, though the activity still finishes.
     */
    public static PermissionCheck.PermissionCallback callback;

    /**
     * Number of grants still awaited, counted once per CAMERA or READ_EXTERNAL_STORAGE entry
     * before any request starts.
     */
    private int pending;
    private boolean reported;

    /**
     * A denial reports false at once, while a grant only counts down. Example with pending 2: the
     * first grant leaves 1 and returns, and the second reaches 0 and reports true. Once a report
     * is made, later answers are ignored because reported is set.
     */
    private void report(boolean granted) {
        if (reported || (granted && --pending > 0)) {
            return;
        }
        reported = true;
        if (callback != null) {
            callback.onResult(granted);
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() == null) {
            finish();
            return;
        }

        String[] pss = getIntent().getStringArrayExtra("PERMISSION");

        // With no permissions to ask for there is nothing to report.
        if (pss == null || pss.length == 0) {
            finish();
            return;
        }

        // Before Android 6.0, permissions are granted at install time, so no runtime request is
        // made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean hasPermissions = PermissionCheck.hasSelfPermissions(this, pss);
            if (!hasPermissions) {
                // Only CAMERA and READ_EXTERNAL_STORAGE start a request; other entries are passed
                // over. Each listed one starts its own request; the callback is called once, when
                // all are granted or one is denied, and the activity then finishes.
                for (String permission : pss) {
                    if (permission.equals(Manifest.permission.CAMERA)
                            || permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        pending++;
                    }
                }
                // This loop runs only after the counting loop, so pending already holds its full
                // value when the first answer arrives.
                for (String permission : pss) {
                    if (permission.equals(Manifest.permission.CAMERA)) {
                        // The rationale view shows the given title and explanation before the
                        // system prompt; both the denied and the granted answer feed report.
                        DynamicPermissionManager.from(this).request(Permission.CAMERA.INSTANCE)
                                .showDefaultRationaleView("相机权限使用说明", "我们需要你的相机权限，" +
                                        "将用于拍照、扫一扫、视频通话、视频录制、头像上传、内容发布、认证服务")
                                .denied(new Function1<List<? extends String>, Unit>() {
                                    @Override
                                    public Unit invoke(List<? extends String> strings) {
                                        report(false);
                                        return null;
                                    }
                                })
                                .granted(new Function1<Boolean, Unit>() {
                                    @Override
                                    public Unit invoke(Boolean aBoolean) {
                                        report(true);
                                        return null;
                                    }
                                })
                                .cancel(new Function0<Unit>() {
                                    // Cancelling returns without reporting, so pending and
                                    // reported stay as they were.
                                    @Override
                                    public Unit invoke() {
                                        return null;
                                    }
                                })
                                .checkPermission();
                    }
                    if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        DynamicPermissionManager.from(this).request(Permission.READ_STORAGE.INSTANCE)
                                .showDefaultRationaleView("读取手机存储权限使用说明", "我们需要您的存储读取权限，将用于图片上传、图片发布、认证服务")
                                .denied(new Function1<List<? extends String>, Unit>() {
                                    @Override
                                    public Unit invoke(List<? extends String> strings) {
                                        report(false);
                                        return null;
                                    }
                                })
                                .granted(new Function1<Boolean, Unit>() {
                                    @Override
                                    public Unit invoke(Boolean aBoolean) {
                                        report(true);
                                        return null;
                                    }
                                })
                                .cancel(new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        return null;
                                    }
                                })
                                .checkPermission();
                    }
                }
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // This path reports directly, without using pending or reported.
        if (callback != null) {
            callback.onResult(PermissionCheck.verifyPermissions(grantResults));
        }

        finish();
    }

}
