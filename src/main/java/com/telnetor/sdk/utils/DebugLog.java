/*
 * Every method has an empty body, so calls discard tag and message.
 */
package com.telnetor.sdk.utils;

public class DebugLog {
    public static void debug(String tag, String message) {
    }

    public static void info(String tag, String message) {
    }

    public static void error(String tag, String message) {
    }
}
