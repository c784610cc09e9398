package com.dortefen.loginsdk.log;

import com.dortefen.loginsdk.external.ILogger;

/**
 * 日志模式 1：所有日志都以同一个 tag 输出，原 tag 写在内容前
 */
public class ShortLogger implements ILogger {

    private final String tag;
    private final ILogger logger;

    public ShortLogger(String tag, ILogger logger) {
        this.tag = tag;
        this.logger = logger;
    }

    @Override
    public void d(String tag, String msg) {
        logger.d(this.tag, tag + ": " + msg);
    }

    @Override
    public void e(String tag, String msg, Throwable tr) {
        logger.e(this.tag, tag + ": " + msg, tr);
    }
}
