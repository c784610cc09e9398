/*
 * Writes library log lines under one fixed tag, and every method first checks
 * WBRetrofitManager.loggable(), so nothing reaches the Android log while that returns false.
 */
package com.dortefen.commoncode.network

import android.util.Log

/**
 * @suppress
 */
object WBLogger {

    private const val TAG = "[wbretrofit]"

    internal fun i(msg: String) {
        if (WBRetrofitManager.loggable()) {
            Log.i(TAG, msg)
        }
    }

    internal fun d(msg: String) {
        if (WBRetrofitManager.loggable()) {
            Log.d(TAG, msg)
        }
    }

    internal fun w(msg: String) {
        if (WBRetrofitManager.loggable()) {
            Log.w(TAG, msg)
        }
    }

    /**
     * The Throwable-only variants pass an empty message, so the stack trace alone carries the
     * detail.
     */
    internal fun w(tr: Throwable) {
        if (WBRetrofitManager.loggable()) {
            Log.w(TAG, "", tr)
        }
    }

    internal fun e(tr: Throwable) {
        if (WBRetrofitManager.loggable()) {
            Log.e(TAG, "", tr)
        }
    }

    internal fun e(msg: String, tr: Throwable) {
        if (WBRetrofitManager.loggable()) {
            Log.e(TAG, msg, tr)
        }
    }
}
