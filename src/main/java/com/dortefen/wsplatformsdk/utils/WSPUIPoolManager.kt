package com.dortefen.wsplatformsdk.utils

import android.os.Handler
import android.os.Looper

/**
 * 主线程调度：在主线程上直接执行，否则投递到主线程
 */
object WSPUIPoolManager {

    private var sHandler: Handler? = null

    @JvmStatic
    fun initialize() {
        if (sHandler == null) {
            sHandler = Handler(Looper.getMainLooper())
        }
    }

    @JvmStatic
    fun runOnUIThread(runnable: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run()
        } else {
            initialize()
            sHandler!!.post(runnable)
        }
    }
}
