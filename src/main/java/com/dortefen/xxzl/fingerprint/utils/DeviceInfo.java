package com.dortefen.xxzl.fingerprint.utils;

import android.content.Context;

import com.fort.andJni.JniLib1755051718;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Device attributes; language and time zone come from the JVM defaults, the rest through native
 * calls.
 */
public class DeviceInfo {
    public static String getLanguage() {
        // Returns only the language part of the default locale, e.g. "en" for en_US.
        return Locale.getDefault().getLanguage();
    }

    public static String getTimeZoneId() {
        // Returns a zone ID such as "Europe/Berlin", read from the default at call time.
        return TimeZone.getDefault().getID();
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    public static int getScreenDensity(Context context) {
        return JniLib1755051718.cI(context, 2068);
    }

    public static long getElapsedTime() {
        return JniLib1755051718.cJ(2069);
    }

    public static long getUptime() {
        return JniLib1755051718.cJ(2070);
    }

    public static long getTotalStorage() {
        return JniLib1755051718.cJ(2071);
    }

    public static long getFreeStorage() {
        return JniLib1755051718.cJ(2072);
    }



}
