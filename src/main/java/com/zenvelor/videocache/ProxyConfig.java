package com.zenvelor.videocache;

import com.zenvelor.videocache.database.CacheDatabase;
import com.zenvelor.videocache.file.DiskUsage;
import com.zenvelor.videocache.file.FileNameGenerator;
import com.zenvelor.videocache.header.HeaderInjector;

import java.io.File;

/**
 * 代理的配置。needCache 在设置加密方案后会被关掉
 */
class ProxyConfig {

    public final File cacheDirectory;
    public final FileNameGenerator fileNameGenerator;
    public final DiskUsage diskUsage;
    public final CacheDatabase cacheDatabase;
    public final HeaderInjector headerInjector;
    public final long requestTimeout;
    public volatile boolean needCache;
    public final boolean live;

    ProxyConfig(File cacheDirectory, FileNameGenerator fileNameGenerator, DiskUsage diskUsage, CacheDatabase cacheDatabase,
                HeaderInjector headerInjector, long requestTimeout, boolean needCache, boolean live) {
        this.cacheDirectory = cacheDirectory;
        this.fileNameGenerator = fileNameGenerator;
        this.diskUsage = diskUsage;
        this.cacheDatabase = cacheDatabase;
        this.headerInjector = headerInjector;
        this.requestTimeout = requestTimeout;
        this.needCache = needCache;
        this.live = live;
    }

    File generateCacheFile(String url) {
        return new File(cacheDirectory, fileNameGenerator.generate(url));
    }

    @Override
    public String toString() {
        return "ProxyConfig{cacheDirectory=" + cacheDirectory + ", requestTimeout=" + requestTimeout
                + ", needCache=" + needCache + ", live=" + live + '}';
    }
}
