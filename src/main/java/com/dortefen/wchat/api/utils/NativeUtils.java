package com.dortefen.wchat.api.utils;

import android.util.Log;

import com.dortefen.wchat.api.Define;

import java.util.HashMap;

/**
 * Reports failures of the native layer: each is written to the SDK log and, once the SDK has
 * handed in its trace callback, reported as a trace event.
 */
public final class NativeUtils {
    public static final String errorTag = "native_error";
    /** Trace method id of the reports below. */
    static final int TRACE_NATIVE_ERROR = 1;
    private static volatile Define.WmdaTraceCallback wmdaTraceCallback;

    private NativeUtils() {
    }

    public static void setWmdaTraceCallback(Define.WmdaTraceCallback callback) {
        wmdaTraceCallback = callback;
    }

    public static void reportThrowable(Throwable throwable) {
        reportTaggedMessage(errorTag, Log.getStackTraceString(throwable), false);
    }

    public static void reportMessage(String message, boolean isRetry) {
        reportTaggedMessage(errorTag, message, isRetry);
    }

    public static void reportTaggedMessage(String tag, String message, boolean isRetry) {
        SdkLogger.log(tag + " " + message + (isRetry ? " (retry)" : ""));
        Define.WmdaTraceCallback callback = wmdaTraceCallback;
        if (callback != null) {
            HashMap<String, String> trace = new HashMap<>();
            trace.put("tag", tag);
            trace.put("message", String.valueOf(message));
            trace.put("retry", String.valueOf(isRetry));
            callback.onReport(TRACE_NATIVE_ERROR, trace);
        }
    }
}
