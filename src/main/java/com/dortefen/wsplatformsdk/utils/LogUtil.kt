/*
 * Wraps android.util.Log: d and e write under WSPCaptChaConstants.LOG_TAG only when
 * BuildConfig.COLOR_LIKE is true, while isDebug reports BuildConfig.DEBUG without regard to that
 * flag.
 */
package com.dortefen.wsplatformsdk.utils

import android.util.Log
import com.dortefen.wsplatformsdk.BuildConfig

class LogUtil {


    companion object{
        @JvmStatic
        fun isDebug(): Boolean {
            return BuildConfig.DEBUG
        }

        @JvmStatic
        fun d(msg: String) {
            if (BuildConfig.COLOR_LIKE) {
                Log.d(
                    WSPCaptChaConstants.LOG_TAG,
                    msg
                )
            }
        }
        @JvmStatic
        fun e(msg: String) {
            if (BuildConfig.COLOR_LIKE) {
                Log.e(
                    WSPCaptChaConstants.LOG_TAG, msg
                )
            }
        }
    }
}
