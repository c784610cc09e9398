/*
 * Supplies HttpProxyCacheServer instances for video playback. getProxy lazily creates one server
 * with library defaults and returns that same instance on every later call. getLiveProxy builds a
 * new server on each call with caching turned off. A private helper shows a fully configured
 * builder with an explicit cache directory, size cap and request timeout.
 */
package com.soldavik.live.livemanager;

import android.content.Context;
import android.os.Environment;

import com.zenvelor.videocache.HttpProxyCacheServer;

import java.io.File;

/**
 * 直播间缓存代理管理
 */

public class ProxyManager {
    private static HttpProxyCacheServer proxy;
    /**
     * 预览直播缓存代理
     */
    private static HttpProxyCacheServer proxyLive;

    /**
     * 录播缓存代理
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        String fileDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/VideoCache/";
        // The static field is filled on the first call, so only that first call's context is
        // passed to the constructor.
        return proxy == null ? (proxy = new HttpProxyCacheServer(context)) : proxy;
    }

    private static HttpProxyCacheServer newProxy(File file, Context context) {
        HttpProxyCacheServer.Builder builder = new HttpProxyCacheServer.Builder(context);
        builder.cacheDirectory(file);
        // 1024 * 1024 * 1024L is 1,073,741,824 bytes (1 GiB); the last operand is a long, so the
        // final multiply is done in long arithmetic.
        builder.maxCacheSize(1024 * 1024 * 1024L);
        builder.requestTimeout(5000L);
        builder.needCache(true);
        return builder.build();
    }

    public static HttpProxyCacheServer getLiveProxy(Context context) {
        HttpProxyCacheServer.Builder builder = new HttpProxyCacheServer.Builder(context);
        builder.needCache(false);
        // Nothing is stored, so each call returns a separate server.
        return builder.build();
    }

}
