package com.soldavik.utils.performance;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.List;

/**
 * 手机信息：机型、系统版本、运营商、当前前台页面
 */
public class PhoneInfoutils {

    /**
     * @return 手机型号
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * @return 系统版本号
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * @return SIM 卡运营商名称，无卡时为空串
     */
    public static String getSimeName(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager.getSimOperatorName();
    }

    /**
     * @return 本应用栈顶页面的类名，取不到时为空串
     */
    public static String getCurrentActivity(Context context) {
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
            if (tasks != null && !tasks.isEmpty()) {
                ComponentName top = tasks.get(0).topActivity;
                if (top != null) {
                    return top.getClassName();
                }
            }
        } catch (Exception e) {
        }
        return "";
    }
}
