package com.soldavik.utils.performance;

import android.content.Context;
import android.content.pm.PackageManager;

import com.utils.AppInfoUtils;

/**
 * 应用信息
 */
public class AppUtils {

    /**
     * @return 本应用的版本名
     */
    public static String getVersionName(Context context) throws PackageManager.NameNotFoundException {
        return AppInfoUtils.getVersionName(context);
    }
}
