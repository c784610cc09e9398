package com.dortefen.commoncode.network.exception

/**
 * WBRetrofit 内部异常的包装
 */
class WBRetrofitException(cause: Throwable) : RuntimeException(cause)
