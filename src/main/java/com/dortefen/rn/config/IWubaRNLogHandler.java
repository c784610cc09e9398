package com.dortefen.rn.config;

/**
 * 日志句柄
 */
public interface IWubaRNLogHandler {

    void writeLog(Class<?> clazz, Object... params);
}
