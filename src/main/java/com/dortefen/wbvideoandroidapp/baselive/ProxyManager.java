/*
 * Supplies video-cache proxy servers. getProxy lazily creates one default server and shares it
 * across calls. getLiveProxy builds a fresh server on every call, with caching off and live mode
 * on. newProxy builds a cached server with explicit limits in a given directory.
 */
package com.dortefen.wbvideoandroidapp.baselive;

import android.content.Context;
import android.os.Environment;

import com.zenvelor.videocache.HttpProxyCacheServer;

import java.io.File;

public class ProxyManager {

    /**
     * Shared between all callers of getProxy once it has been created.
     */
    private static HttpProxyCacheServer proxy;
    private static HttpProxyCacheServer proxyLive;

    public static HttpProxyCacheServer getProxy(Context context) {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() +
                "/VideoCache/";
        // Creates the server on first use; every later call returns that same instance, whatever
        // context is passed.
        return proxy == null ? (proxy = new HttpProxyCacheServer(context)) : proxy;
    }

    private static HttpProxyCacheServer newProxy(File file, Context context) {
        HttpProxyCacheServer.Builder builder = new HttpProxyCacheServer.Builder(context);
        builder.cacheDirectory(file);
        // Cache limits: 1 << 30 = 1,073,741,824 bytes, at most 100 files, and a 5 * 1000 = 5000 ms
        // request timeout.
        builder.maxCacheSize(1 << 30);
        builder.maxCacheFilesCount(100);
        builder.requestTimeout(5 * 1000);
        builder.needCache(true);
        return builder.build();
    }

    /**
     * No instance is kept, so each call returns a separate server.
     */
    public static HttpProxyCacheServer getLiveProxy(Context context) {
        HttpProxyCacheServer.Builder builder = new HttpProxyCacheServer.Builder(context);
        builder.needCache(false);
        builder.live(true);
        return builder.build();
    }


}
