package com.dortefen.loginsdk.log;

import com.dortefen.loginsdk.external.ILogger;

/**
 * 日志模式 2：在 ShortLogger 的基础上加上线程名
 */
public class LongLogger implements ILogger {

    private final String tag;
    private final ILogger logger;

    public LongLogger(String tag, ILogger logger) {
        this.tag = tag;
        this.logger = logger;
    }

    @Override
    public void d(String tag, String msg) {
        logger.d(this.tag, "[" + Thread.currentThread().getName() + "] " + tag + ": " + msg);
    }

    @Override
    public void e(String tag, String msg, Throwable tr) {
        logger.e(this.tag, "[" + Thread.currentThread().getName() + "] " + tag + ": " + msg, tr);
    }
}
