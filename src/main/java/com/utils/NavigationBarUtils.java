/*
 * Decides whether the device has a navigation bar and whether that bar is currently shown.
 * checkDeviceHasNavigationBar starts from the framework's config_showNavigationBar resource and
 * lets the system property qemu.hw.mainkeys override it: "1" means no bar and "0" means a bar.
 * isNavigationBarShowing calls it first, then reads a brand-specific global setting in which 0
 * means the bar is shown.
 */
package com.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;

import java.lang.reflect.Method;

public class NavigationBarUtils {

    public static boolean checkDeviceHasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        // SystemProperties is reached by reflection because it is hidden from apps; any failure
        // leaves the resource value in place.
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
        }
        return hasNavigationBar;

    }

    public static boolean isNavigationBarShowing(Context context) {
        if (!checkDeviceHasNavigationBar(context)) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 17) {
            String brand = Build.BRAND;
            String navigationBarIsMin = "navigationbar_is_min";
            if (brand.equalsIgnoreCase("HUAWEI")) {
                navigationBarIsMin = "navigationbar_is_min";
            } else if (brand.equalsIgnoreCase("XIAOMI")) {
                navigationBarIsMin = "force_fsg_nav_bar";
            } else if (brand.equalsIgnoreCase("VIVO")) {
                navigationBarIsMin = "navigation_gesture_on";
            } else if (brand.equalsIgnoreCase("OPPO")) {
                navigationBarIsMin = "navigation_gesture_on";
            } else {
                navigationBarIsMin = "navigationbar_is_min";
            }
            // Unknown brands share the default key, and a missing setting reads as 0, so it counts
            // as showing. Settings.Global exists only from API 17, so older levels return false.
            int result = Settings.Global.getInt(context.getContentResolver(), navigationBarIsMin, 0);
            if (result == 0) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }
}
