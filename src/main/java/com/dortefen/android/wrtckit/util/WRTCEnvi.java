/*
 * Holds process-wide values for the call screens: the application context, screen size, density
 * and system bar heights, all filled once by initialize(Context). initialize must run before
 * dipToPixel and appIsForeground, which dereference appContext; setParam and getParam instead do
 * nothing or return the default while it is null. Typed values are stored in the private
 * preferences file wrtc_share_data. The class also offers stateless formatters for clock times and
 * image URLs.
 */
package com.dortefen.android.wrtckit.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.soldavik.hook.ActivityManagerProxy;

import java.lang.reflect.Method;
import java.util.Formatter;
import java.util.List;

/**
 * 通话中环境变量
 *
 */
public class WRTCEnvi {
    /**
     * 屏幕宽度
     */
    public static int screenWidth = 0;

    /**
     * 屏幕高度
     */
    public static int screenHeight = 0;

    /**
     * 屏幕像素密度
     */
    public static float density = 0;


    private static final String FILE_NAME = "wrtc_share_data";

    /**
     * appContext
     */
    public static Context appContext;

    /**
     * 手机状态栏高度
     */
    public static int statusBarHeight;
    /**
     * 虚拟按键对应数值
     */
    public static int navigationBarHeight;


    /**
     * Keeps the application context rather than the one passed in, then reads display metrics in
     * pixels once; this method does not track later changes. Both bar-height helpers need
     * appContext, so it is set first.
     */
    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
        DisplayMetrics displayMetrics = appContext.getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        density = displayMetrics.density;
        statusBarHeight = getStatusBarHeight();
        navigationBarHeight = getNavigationBarHeight();
    }

    /**
     * dip转换像素
     *
     * @param value
     *            float dip value
     * @return int pixel value
     */
    public static int dipToPixel(float value) {
        final float scale = appContext.getResources().getDisplayMetrics().density;
        // Rounds half up: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, which casts to 28.
        return (int) (value * scale + 0.5f);
    }

    /**
     * 判断app是否处于前台
     *
     * @return 如果app处于前台则返回true，否则返回false
     */
    public static boolean appIsForeground() {
        // True only when a process whose name exactly equals the package name reports
        // IMPORTANCE_FOREGROUND, so a process with a suffixed name such as ":remote" never
        // matches. A null manager or a null list gives false.
        ActivityManager activityManager = (ActivityManager) appContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = null;
        if (activityManager != null) {
            list = ActivityManagerProxy.getRunningAppProcesses(activityManager);
        }

        if (list == null) {
            return false;
        }
        final String packageName = appContext.getPackageName();
        for (ActivityManager.RunningAppProcessInfo ra : list) {
            if (ra.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && ra.processName.equals(packageName)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 保存参数
     *
     * @param key
     *            key
     * @param value
     *            value
     */
    public static void setParam(String key, Object value) {
        if (value == null || appContext == null) {
            return;
        }

        SharedPreferences setting = appContext.getSharedPreferences(
                FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();

        // The value's simple class name picks the typed put. Any other type, for example a Double,
        // is stored as its toString() string, so reading it back needs a String default. A null
        // value is ignored and does not remove the key.
        String simpleName = value.getClass().getSimpleName();
        switch (simpleName) {
            case "Integer":
                editor.putInt(key, (Integer) value);
                break;
            case "Float":
                editor.putFloat(key, (Float) value);
                break;
            case "Boolean":
                editor.putBoolean(key, (Boolean) value);
                break;

            case "Long":
                editor.putLong(key, (Long) value);
                break;

            case "String":
            default:
                editor.putString(key, value.toString());
                break;
        }
        // apply() writes to disk asynchronously, while the in-memory preferences see the change at
        // once.
        editor.apply();
    }

    /**
     * 获取参数
     *
     * @param key
     *            key
     * @param retDefault
     *            value
     * @return 返回参数值
     */
    public static Object getParam(String key, Object retDefault) {
        if (appContext == null)
            return retDefault;

        SharedPreferences setting = appContext.getSharedPreferences(
                FILE_NAME, Context.MODE_PRIVATE);
        // The default's type picks the getter, so it must match the type the key was stored with.
        // A type outside the listed cases returns retDefault without reading. A null default
        // returns whatever is stored under key, or null.
        if (retDefault == null) {
            return setting.getAll().get(key);
        }
        String simpleName = retDefault.getClass().getSimpleName();
        switch (simpleName) {
            case "Integer":
                return setting.getInt(key, (Integer) retDefault);

            case "Float":
                return setting.getFloat(key, (Float) retDefault);

            case "Boolean":
                return setting.getBoolean(key, (Boolean) retDefault);

            case "Long":
                return setting.getLong(key, (Long) retDefault);

            case "String":
                return setting.getString(key, (String) retDefault);

            default:
                return retDefault;
        }

    }


    /**
     * 获取状态栏高度
     *
     * @return 状态栏高度
     */
    private static int getStatusBarHeight() {
        int result = 0;
        Resources resources = appContext.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        result = resources.getDimensionPixelSize(resourceId);

        return result;
    }

    /**
     * 获取虚拟按键高度
     *
     * @return 虚拟按键高度
     */
    private static int getNavigationBarHeight() {
        int result = 0;
        // Stays 0 when hasNavigationBar() is false.
        if (hasNavigationBar()) {
            Resources resources = appContext.getResources();
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            result = resources.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 检查是否存在虚拟按键
     *
     * @return 检查是否存在虚拟按键
     */
    private static boolean hasNavigationBar() {
        boolean hasNavigationBar = false;
        Resources resources = appContext.getResources();
        // Starts from the platform boolean config_showNavigationBar. If that resource is absent
        // (id 0), the starting value is false.
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = resources.getBoolean(id);
        }
        try {
            Class clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getMethod("get", String.class);
            // The qemu.hw.mainkeys system property, read by reflection, overrides the config
            // value: "1" gives false, "0" gives true, and any other value keeps the config result.
            // If reflection fails, the exception is printed and the config result stands.
            String navBarOverride = (String) method.invoke(clazz, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasNavigationBar;
    }

    /**
     * 转换时间
     *
     * @param second 时间值
     * @return 返回时分秒
     */
    public static String secondsToClockTime(int second) {
        // Splits the count into hours, minutes and seconds. 3725 gives 1 h, 2 min, 5 s and formats
        // as "01:02:05"; 125 has no hours and gives "02:05". Hours do not wrap, so 90000 gives
        // "25:00:00".
        int remainingSecond = second % 60;
        int remainingMinute = (second / 60) % 60;
        int remainingHour = second / 3600;
        String time = "";
        Formatter formatter = null;
        try {
            formatter = new Formatter();//格式化拼接时间串
            if (remainingHour > 0) {
                time = formatter.format("%02d:%02d:%02d", remainingHour, remainingMinute,
                        remainingSecond).toString();
            } else {
                time = formatter.format("%02d:%02d", remainingMinute, remainingSecond).toString();
            }
        } finally {
            // close() is guarded separately, so an exception from it cannot replace the formatted
            // result.
            try {
                if (formatter != null) {
                    formatter.close();
                }
            } catch (Exception e) {
            }
        }
        return time;
    }

    /**
     * 将图片地址加入分割尺寸参数
     *
     * @param imgUrl 图片地址
     * @param height 高度
     * @param width  宽度
     * @return 拼接后的地址
     */
    public static String makeUpUrl(String imgUrl, int height, int width) {
        if (TextUtils.isEmpty(imgUrl)) {
            return "";
        }

        // Appends with '&' only when the last '?' comes after the last '/': "a/b?x=1" becomes
        // "a/b?x=1&h=100&w=50". Otherwise a new query starts, so "a/b" becomes "a/b?h=100&w=50". A
        // URL with neither character also starts a new query, since both indexes are -1.
        return imgUrl.lastIndexOf('/') < imgUrl.lastIndexOf('?') ? imgUrl
                + "&h=" + height + "&w=" + width : imgUrl + "?h=" + height
                + "&w=" + width;
    }

}
