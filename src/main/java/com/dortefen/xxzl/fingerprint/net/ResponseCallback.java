/*
 * Receives the outcome of a FingerPrintUploader request; handleResponse uses the three-argument
 * form only for success, with cookie values keyed by name.
 */
package com.dortefen.xxzl.fingerprint.net;

import java.util.concurrent.ConcurrentHashMap;

public interface ResponseCallback {
    /**
     * 请求完成回调
     */
    public void onResult(String message, ResultCode resultCode);

    /**
     * 请求完成回调
     */
    public void onResult(String message, ConcurrentHashMap<String, String> params, ResultCode resultCode);
}
