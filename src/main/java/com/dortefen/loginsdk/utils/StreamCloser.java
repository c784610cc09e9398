package com.dortefen.loginsdk.utils;

import java.io.Closeable;

/**
 * 关闭流、游标等，忽略 null 与关闭时的异常
 */
public final class StreamCloser {

    private StreamCloser() {
    }

    public static void close(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            closeQuietly(closeable);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
