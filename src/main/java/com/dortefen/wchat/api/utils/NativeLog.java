package com.dortefen.wchat.api.utils;

/**
 * The native log of the engine: GLog.nativeLog writes here whatever the console setting is.
 */
public final class NativeLog {
    private NativeLog() {
    }

    public static void a(String message) {
        LogHelper.log(message);
    }

    public static void a(String tag, String message) {
        LogHelper.log(tag + ": " + message);
    }
}
