package cn.com.chinatelecom.gateway.lib.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.webkit.WebSettings;

/**
 * Device fields of an error report. Each returns "" when the value can't be read (no permission,
 * no SIM).
 */
public class DeviceInfo {

    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static String getImsi(Context context) {
        try {
            String v = telephony(context).getSubscriberId();
            return v == null ? "" : v;
        } catch (Throwable e) {
            return "";
        }
    }

    public static String getImei(Context context) {
        try {
            String v = telephony(context).getImei();
            return v == null ? "" : v;
        } catch (Throwable e) {
            return "";
        }
    }

    public static String getDeviceId(Context context) {
        try {
            String v = telephony(context).getDeviceId();
            return v == null ? "" : v;
        } catch (Throwable e) {
            return "";
        }
    }

    public static String getUserAgent(Context context) {
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (Throwable e) {
            String v = System.getProperty("http.agent");
            return v == null ? "" : v;
        }
    }

    /**
     * The SIM operator's MCC+MNC, e.g. "46011".
     */
    public static String getOperatorType(Context context) {
        try {
            String v = telephony(context).getSimOperator();
            return v == null ? "" : v;
        } catch (Throwable e) {
            return "";
        }
    }
}
