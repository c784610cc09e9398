package com.dortefen.loginsdk.external;

/**
 * 宿主提供的日志输出，由 LoginSdk.LoginConfig 设置
 */
public interface ILogger {

    void d(String tag, String msg);

    void e(String tag, String msg, Throwable tr);
}
