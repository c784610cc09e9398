/*
 * Detects a notched screen by running four device-vendor checks in turn and returning true at the
 * first that reports a notch. Three checks call hidden vendor classes by reflection, and one
 * queries a package-manager system feature. Anything thrown makes the result false rather than
 * reaching the caller.
 */
package com.soldavik.utils;

import android.content.Context;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class BangsScreenUtil {

    // vivo
    private static final int VIVO_NOTCH = 0x00000020;//是否有刘海

    private static final int VIVO_FILLET = 0x00000008;//是否有圆角


    /**
     * The checks short-circuit in the listed order, and any exception from them, including ones a
     * vendor check does not catch itself, ends in false.
     */
    public static boolean hasNotchScreen(Context context) {
        try {
            if (hasNotchAtXiaoMi(context) ||
                    hasNotchAtHuawei(context) ||
                    hasNotchAtOPPO(context) ||
                    hasNotchAtVivo(context))
                return true;
            return false;
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * 小米刘海屏
     */
    private static boolean hasNotchAtXiaoMi(Context context) {
        int result = 0;
        // Runs only when Build.MANUFACTURER matches exactly; otherwise result stays 0 and the
        // method returns false.
        if ("Xiaomi".equals(Build.MANUFACTURER)) {
            try {
                ClassLoader classLoader = context.getClassLoader();
                Class SystemProperties = classLoader.loadClass("android.os.SystemProperties");
                Method method = SystemProperties.getMethod("getInt", String.class, int.class);
                // Reads an integer system property through the hidden SystemProperties.getInt with
                // default 0; the receiver argument is ignored because the method is static. Only a
                // value of 1 counts as a notch, so the default means none.
                result = (int) method.invoke(SystemProperties, new String("ro.miui.notch"), new Integer(0));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }

        return result == 1;
    }

    /**
     * 华为刘海屏
     */
    private static boolean hasNotchAtHuawei(Context context) {
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method hasNotchInScreen = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            // A missing class or method, or any other Throwable, yields false, so devices without
            // this class report no notch.
            return (boolean) hasNotchInScreen.invoke(HwNotchSizeUtil);
        } catch (Throwable t) {
            return false;
        }

    }

    /**
     * Vivo刘海屏
     */
    private static boolean hasNotchAtVivo(Context context) {
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class ftFeature = classLoader.loadClass("android.util.FtFeature");
            Method isFeatureSupport = ftFeature.getMethod("isFeatureSupport", int.class);
            return (boolean) isFeatureSupport.invoke(ftFeature, VIVO_NOTCH);
        } catch (Throwable t) {
            return false;
        }

    }

    /**
     * OPPO刘海屏
     */
    private static boolean hasNotchAtOPPO(Context context) {
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");

    }
}
