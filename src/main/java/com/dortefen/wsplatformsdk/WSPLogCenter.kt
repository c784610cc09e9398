package com.dortefen.wsplatformsdk

import android.content.Context
import com.dortefen.wblog.WLog

/**
 * SDK 日志初始化，进程内只做一次
 */
class WSPLogCenter private constructor() {

    private var isInit = false

    companion object {
        @JvmStatic
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            WSPLogCenter()
        }
    }

    @Synchronized
    fun init(context: Context) {
        if (!isInit) {
            WLog.init(context.applicationContext ?: context)
            isInit = true
        }
    }
}
