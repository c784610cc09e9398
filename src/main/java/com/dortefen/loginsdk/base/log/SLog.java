package com.dortefen.loginsdk.base.log;

/**
 * 基础模块的日志，输出由登录SDK初始化时注入
 */
public final class SLog {

    public interface SLogBridge {
        void d(String tag, String msg);

        void d(String tag, String msg, Throwable throwable);
    }

    private static volatile SLogBridge bridge;

    private SLog() {
    }

    public static void inject(SLogBridge logBridge) {
        bridge = logBridge;
    }

    public static void d(String tag, String msg) {
        SLogBridge b = bridge;
        if (b != null) {
            b.d(tag, msg);
        }
    }

    public static void d(String tag, String msg, Throwable throwable) {
        SLogBridge b = bridge;
        if (b != null) {
            b.d(tag, msg, throwable);
        }
    }
}
