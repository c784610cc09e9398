/*
 * Forwards each collected tag and message to the single callback held in a static field, and drops
 * them while none is set.
 */
package com.dortefen.wrtccore;

/**
 *  用于回调所有日志，由接入方注册回调后接收日志
 */

public class LogCollectionUtils {
    private static OnAllLogCallback mOnAllLogCallback;

    public static void setmOnAllLogCallback(OnAllLogCallback mOnAllLogCallback) {
        LogCollectionUtils.mOnAllLogCallback = mOnAllLogCallback;
    }

    public interface OnAllLogCallback {
        void onLogCallBack(String tag, String msg);
    }

    public static void collectLog(String tag, String msg) {
        // The field is read once, so a concurrent reset to null between the check and the call
        // cannot cause a NullPointerException.
        OnAllLogCallback callback = mOnAllLogCallback;
        if (callback != null) {
            callback.onLogCallBack(tag, msg);
        }
    }
}
