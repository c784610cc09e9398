package com.zenvelor.videocache;

import android.os.Handler;
import android.os.Looper;

import com.zenvelor.videocache.file.FileCache;
import com.zenvelor.videocache.internalinterface.CacheAvailableListener;
import com.zenvelor.videocache.internalinterface.DownloadOptions;
import com.zenvelor.videocache.log.LogBridge;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 一个地址的请求处理：每个请求建一个 HttpProxyCache（源站 + 缓存文件），处理完即释放；
 * 进度在主线程转给注册的 CacheListener。
 */
class ProxyClient {

    private static final String LOG_TAG = "ProxyClient";

    private final AtomicInteger clientsCount = new AtomicInteger(0);
    private final String url;
    private final ProxyConfig config;
    private final List<CacheListener> listeners = new CopyOnWriteArrayList<>();
    private final CacheListener uiCacheListener;
    private volatile CacheAvailableListener cacheAvailableListener;
    private volatile HttpProxyCache proxyCache;

    ProxyClient(String url, ProxyConfig config) {
        this.url = Preconditions.checkNotNull(url);
        this.config = Preconditions.checkNotNull(config);
        this.uiCacheListener = new UiListenerHandler(url, listeners);
    }

    void processRequest(HttpRequest request, Socket socket, DownloadOptions options) throws ProxyException, IOException {
        HttpProxyCache cache = startProcessRequest(options);
        try {
            clientsCount.incrementAndGet();
            cache.processRequest(request, socket, options);
        } finally {
            finishProcessRequest(cache);
        }
    }

    private synchronized HttpProxyCache startProcessRequest(DownloadOptions options) throws ProxyException {
        ProxySource source = new ProxySource(url, config.headerInjector, config.cacheDatabase, config.requestTimeout, options);
        FileCache fileCache = null;
        if (config.needCache) {
            fileCache = new FileCache(config.generateCacheFile(url), new com.zenvelor.videocache.file.CacheListener() {
                @Override
                public void onCacheAvailable(File file) {
                    try {
                        config.diskUsage.touch(file);
                    } catch (IOException e) {
                        LogBridge.logError(LOG_TAG, "Error touching file " + file + ", e:" + e);
                    }
                }
            });
        }
        HttpProxyCache cache = new HttpProxyCache(source, fileCache, config.requestTimeout, config.needCache, config.live);
        cache.setListener(cacheAvailableListener != null ? cacheAvailableListener : uiCacheListener);
        proxyCache = cache;
        return cache;
    }

    private synchronized void finishProcessRequest(HttpProxyCache cache) {
        clientsCount.decrementAndGet();
        cache.shutdown();
        if (proxyCache == cache) {
            proxyCache = null;
        }
    }

    void registerCacheListener(CacheListener cacheListener) {
        listeners.add(cacheListener);
    }

    void unregisterCacheListener(CacheListener cacheListener) {
        listeners.remove(cacheListener);
    }

    /**
     * Used by preloads: this listener gets every progress step with the cached ranges.
     */
    void registerCacheAvailableListener(CacheAvailableListener listener) {
        this.cacheAvailableListener = listener;
    }

    void shutdown() {
        listeners.clear();
        HttpProxyCache cache = proxyCache;
        if (cache != null) {
            cache.shutdown();
        }
    }

    int getClientsCount() {
        return clientsCount.get();
    }

    /**
     * Deletes the cached file of the url, finished or still downloading.
     */
    boolean deleteCache() {
        File file = config.generateCacheFile(url);
        File downloading = new File(file.getParentFile(), file.getName() + ".download");
        boolean deleted = !file.exists() || file.delete();
        return (!downloading.exists() || downloading.delete()) && deleted;
    }

    private static final class UiListenerHandler implements CacheListener {

        private final Handler handler = new Handler(Looper.getMainLooper());
        private final String url;
        private final List<CacheListener> listeners;

        UiListenerHandler(String url, List<CacheListener> listeners) {
            this.url = url;
            this.listeners = listeners;
        }

        @Override
        public void onCacheAvailable(final File file, String url, final int percentsAvailable) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (CacheListener cacheListener : listeners) {
                        cacheListener.onCacheAvailable(file, UiListenerHandler.this.url, percentsAvailable);
                    }
                }
            });
        }
    }
}
