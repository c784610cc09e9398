package com.dortefen.wos.util;

import java.io.Closeable;
import java.io.IOException;

/**
 * 流工具
 */
public class IoUtils {

    /**
     * 关闭流，null和关闭时的异常都忽略
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
