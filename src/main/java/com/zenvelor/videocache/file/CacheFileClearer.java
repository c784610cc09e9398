/*
 * Contract for deleting one cache file, either throwing IOException or reporting through a server
 * callback.
 */
package com.zenvelor.videocache.file;

import com.zenvelor.videocache.HttpProxyCacheServer;

import java.io.File;
import java.io.IOException;

public interface CacheFileClearer {

    void clear(File cacheFile) throws IOException;

    void clearWithCallback(File cacheFile, HttpProxyCacheServer.ClearCacheCallback clearCacheCallback);

}
