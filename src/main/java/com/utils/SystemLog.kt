package com.utils

import android.util.Log

/**
 * 系统日志
 */
class SystemLog {
    companion object {
        fun e(tag: String, msg: String) {
            Log.e(tag, msg)
        }
    }
}
