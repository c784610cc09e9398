/*
 * Handles a caught network error: when debuggable it logs an error and rethrows it wrapped,
 * otherwise it logs a warning and returns true, telling the caller to use its fallback.
 */
package com.dortefen.commoncode.network

import com.dortefen.commoncode.network.exception.WBRetrofitException

/**
 * 默认的异常处理器
 * 调试模式下记录并抛出异常，否则仅记录警告
 */
class WBDefaultExceptionHandler: IWBRetrofitExceptionHandler {
    override fun catchException(debuggable: Boolean, throwable: Throwable): Boolean {
        return if (debuggable) {
            WBLogger.e(throwable)
            throw WBRetrofitException(throwable)
        } else {
            WBLogger.w(throwable)
            true
        }
    }
}
