package com.dortefen.wbpush.logger;

/**
 * 业务方接收Push SDK日志的回调
 */
public interface ILogger {
    void d(String tag, String msg);

    void e(String tag, String msg);
}
