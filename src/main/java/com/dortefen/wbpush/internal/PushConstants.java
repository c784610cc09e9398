/*
 * Holds static values for the push library; none of them is final, so any code can reassign them
 * at runtime.
 */
package com.dortefen.wbpush.internal;

public final class PushConstants {
    public static int buildCode = 20603301;

    public static String notificationClickAction = "com.dortefen.wbpush.RECEIVE_NOTIFICATION_CLICKED";

    public static final class DefaultValues {
        public static String defaultValue = "";
        public static String fallbackValue = "";
    }
}
