package com.dortefen.wchat.api.utils;

/**
 * The native log of the engine: GLog.nativeLog writes here whatever the console setting is.
 */
public final class NativeLog {
    private NativeLog() {
    }

    public static void log(String message) {
        LogHelper.log(message);
    }

    public static void log(String tag, String message) {
        LogHelper.log(tag + ": " + message);
    }
}
