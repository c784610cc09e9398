package com.dortefen.lbg.meeting.lib.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.ViewConfiguration;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * 尺寸、屏幕与时间格式的工具方法
 */
public class CommonUtils {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return dimenOfSystem(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return dimenOfSystem(context, "navigation_bar_height");
    }

    /**
     * A device without hardware menu key shows the navigation bar on screen.
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        return !ViewConfiguration.get(context).hasPermanentMenuKey();
    }

    private static int dimenOfSystem(Context context, String name) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * 秒数格式化为 时:分:秒，例如 3725 为 "01:02:05"
     */
    public static String formatDateHMS(int seconds) {
        int hour = seconds / 3600;
        int minute = seconds % 3600 / 60;
        int second = seconds % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
    }

    /**
     * 毫秒时间格式化为 年-月-日 时:分
     */
    public static String formatYMDHM(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /**
     * 信令消息的事务号，每条消息不同
     */
    public static String generateTransaction() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
