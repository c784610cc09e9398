package com.dortefen.commoncode.network

/**
 * 异常处理器
 */
interface IWBRetrofitExceptionHandler {
    /**
     * @return true 表示异常已处理，调用方使用默认值继续；false 时异常被包装后抛出
     */
    fun catchException(debuggable: Boolean, throwable: Throwable): Boolean
}
