package com.dortefen.certify.util;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 检查权限：全部已授予时返回 true；否则由 fragment 申请缺少的权限并返回 false，结果回到
 * onRequestPermissionsResult
 */
public class PermissionUtils {

    public static boolean checkPermission(Fragment fragment, String[] permissions, int requestCode) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            return true;
        }
        fragment.requestPermissions(denied.toArray(new String[0]), requestCode);
        return false;
    }
}
