package com.common.gmacs.utils;

import java.io.Closeable;
import java.io.IOException;

public final class CloseUtil {
    private CloseUtil() {
    }

    /**
     * Closes a stream that may be null; a failure to close is logged.
     */
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            GLog.e("CloseUtil", e);
        }
    }

    /**
     * Closes a stream that may be null and ignores every failure.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
            // 不处理
        }
    }
}
