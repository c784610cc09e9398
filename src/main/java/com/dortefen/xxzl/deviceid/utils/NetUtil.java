/*
 * Small network helpers: opening a URLConnection with every failure reported as IOException, and
 * one lazily created cached thread pool shared by all callers.
 */
package com.dortefen.xxzl.deviceid.utils;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NetUtil {
    private static ExecutorService executor;

    public static boolean isAvailable() {
        return true;
    }

    /**
     * Any Throwable from openConnection, including runtime exceptions, is wrapped in an
     * IOException. Callers therefore need to handle only that one type.
     */
    public static URLConnection openConnection(URL url) throws IOException {
        if (url == null) {
            throw new IOException("url is null");
        }
        try {
            return url.openConnection();
        } catch (Throwable throwable) {
            throw new IOException(throwable);
        }
    }

    /**
     * Synchronized so that concurrent first calls create only one pool. Every later call returns
     * that same instance.
     */
    public static synchronized ExecutorService getExecutor() {
        if (null == executor) {
            executor = Executors.newCachedThreadPool();
        }

        return executor;//输出可单例复用对象
    }
}
