package com.dortefen.wchat.api.utils;

/**
 * Log of the native wrapper (library loading and callback dispatch).
 */
public final class SdkLogger {
    private SdkLogger() {
    }

    public static void log(String message) {
        LogUtil.log("SdkLogger", message);
    }
}
