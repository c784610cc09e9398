package com.dortefen.loginsdk.log;

import com.dortefen.loginsdk.external.ILogger;

/**
 * 日志级别 2：只输出错误日志
 */
public class UserLevelLogger implements ILogger {

    private final ILogger logger;

    public UserLevelLogger(ILogger logger) {
        this.logger = logger;
    }

    @Override
    public void d(String tag, String msg) {
    }

    @Override
    public void e(String tag, String msg, Throwable tr) {
        logger.e(tag, msg, tr);
    }
}
