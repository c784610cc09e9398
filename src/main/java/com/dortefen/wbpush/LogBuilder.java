package com.dortefen.wbpush;

/**
 * 日志拼接
 */
public final class LogBuilder {
    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }
}
