/*
 * Small helpers that each read the application context from UIKitEnvi: hiding or showing the soft
 * keyboard, converting dp to pixels, and transforming a latitude/longitude pair.
 */
package com.soldavik.hychat.util;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class GmacsUtils {
    /**
     * 隐藏软键盘
     */
    public static void hideSoftInputMethod(View view) {
        InputMethodManager imm = (InputMethodManager) UIKitEnvi.appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flag 0 sets no restriction, so the keyboard is hidden however it was shown.
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftInputMethod(IBinder binder) {
        InputMethodManager imm = (InputMethodManager) UIKitEnvi.appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(binder, 0);
        }
    }

    public static void showSoftInputMethod(View view) {
        InputMethodManager imm = (InputMethodManager) UIKitEnvi.appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 将DIP或DP值转换为PX值，保证尺寸大小不变
     */
    public static int dipToPixel(float dipValue) {
        final float scale = UIKitEnvi.appContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to nearest, e.g. 10dp at density
        // 2.75 gives 27.5, then 28.0, then 28.
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * 百度坐标转换算法
     */
    public static double[] gmacsBdEncrypt(double latitude, double longitude) {
        double bd_lon, bd_lat;
        double x = longitude, y = latitude;
        // Works in polar form on (longitude, latitude): the radius and angle each get a small
        // periodic term, then the point is rebuilt and shifted, and the result is {lat, lon}.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI);
        bd_lon = z * Math.cos(theta) + 0.0065;
        bd_lat = z * Math.sin(theta) + 0.006;
        return new double[]{bd_lat, bd_lon};
    }
}
