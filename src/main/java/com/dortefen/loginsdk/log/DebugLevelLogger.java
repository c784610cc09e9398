package com.dortefen.loginsdk.log;

import com.dortefen.loginsdk.external.ILogger;

/**
 * 日志级别 1：调试日志与错误日志都输出
 */
public class DebugLevelLogger implements ILogger {

    private final ILogger logger;

    public DebugLevelLogger(ILogger logger) {
        this.logger = logger;
    }

    @Override
    public void d(String tag, String msg) {
        logger.d(tag, msg);
    }

    @Override
    public void e(String tag, String msg, Throwable tr) {
        logger.e(tag, msg, tr);
    }
}
