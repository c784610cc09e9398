package com.zenvelor.videocache.file;

import com.zenvelor.videocache.HttpProxyCacheServer;

import java.io.File;
import java.io.IOException;

/**
 * 缓存目录的占用规则：访问文件时记录，超出限制时清理
 */
public interface DiskUsage {

    void touch(File file) throws IOException;

    void clearCache(File cacheDirectory, HttpProxyCacheServer.ClearCacheCallback callback);
}
