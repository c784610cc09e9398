package wp_surgery;

import android.os.Build;
import android.text.TextUtils;

/**
 * ROM判断：华为EMUI（含HarmonyOS）设备
 */
public final class RomUtils {
    public static boolean isEmui() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "huawei".equalsIgnoreCase(Build.BRAND)
                || !TextUtils.isEmpty(getSystemProperty("ro.build.version.emui"));
    }

    /**
     * 荣耀独立后的设备走荣耀通道，不再使用HMS
     */
    public static boolean shouldSkipHms() {
        return "honor".equalsIgnoreCase(Build.BRAND) && "honor".equalsIgnoreCase(Build.MANUFACTURER);
    }

    private static String getSystemProperty(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            return (String) clazz.getMethod("get", String.class).invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}
