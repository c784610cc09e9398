/*
 * Keeps one lazily built HttpProxyCacheServer per kind of stream: plain video, m3u8, encrypted
 * video and live. Each getter stores the Context it is given, because the builders read mContext.
 * The getters and the cache switch are synchronized on the class. Turning the cache flag on or off
 * shuts down the two proxies that depend on it, and the next getter call rebuilds them with the
 * new value.
 */
package com.example.wbvideo.proxy;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.zenvelor.videocache.HttpProxyCacheServer;
import com.zenvelor.videocache.downloadJson.ConfigDataBase;

import java.io.File;

public class ProxyUtils {
    private static HttpProxyCacheServer mHttpProxyCacheServer;
    private static HttpProxyCacheServer mVideoProxy;
    private static HttpProxyCacheServer mM3u8Proxy;
    private static HttpProxyCacheServer mEncryptionVideoProxy;
    private static HttpProxyCacheServer mLiveProxy;
    private static Context mContext;
    /**
     * The cache flag that the plain and encrypted video proxies are built with; it is read only
     * when one of them is built.
     */
    private static boolean isCache=true;

    public synchronized static HttpProxyCacheServer getVideoProxy(Context context) {
        mContext = context;
        String cachePath;
        File sdCard = Environment.getExternalStorageDirectory();
        // The plain, m3u8 and encrypted proxies all share this directory under external storage.
        cachePath = sdCard.getAbsolutePath() + "/VideoCache/";
        if (mVideoProxy == null) {
            mVideoProxy = newVideoProxy(new File(cachePath),isCache);
        }
        return mVideoProxy;
    }
    public synchronized static HttpProxyCacheServer getM3u8Proxy(Context context) {
        mContext = context;
        String cachePath;
        File sdCard = Environment.getExternalStorageDirectory();
        cachePath = sdCard.getAbsolutePath() + "/VideoCache/";
        if (mM3u8Proxy == null) {
            // The m3u8 proxy is always built with caching off, whatever isCache says.
            mM3u8Proxy = newVideoProxy(new File(cachePath),false);
        }
        return mM3u8Proxy;
    }
    public synchronized static HttpProxyCacheServer getEncryptionVideoProxy(Context context) {
        mContext = context;
        String cachePath;
        File sdCard = Environment.getExternalStorageDirectory();
        cachePath = sdCard.getAbsolutePath() + "/VideoCache/";
        if (mEncryptionVideoProxy == null) {
            mEncryptionVideoProxy = newVideoProxy(new File(cachePath),isCache);
        }
        return mEncryptionVideoProxy;
    }
    // 直播
    public synchronized static HttpProxyCacheServer getLiveProxy(Context context) {
        // The last context passed is kept, because newLiveProxy builds from mContext.
        mContext = context;
        if (mLiveProxy != null) {
            return mLiveProxy;
        }
        mLiveProxy = newLiveProxy();
        return mLiveProxy;
    }

    // 缓存开关
    public synchronized static void setIsCache(boolean b) {
        // The rebuild is triggered only on a real change, and it is lazy, so setting isCache after
        // shutdown is enough for the next getter to see the new value.
        if(isCache!=b){
            changeCacheUseStatus();
        }
        isCache=b;
    }

    /**
     * Only the encrypted and plain video proxies are shut down and set to null; the m3u8 and live
     * proxies stay alive because they do not use isCache.
     */
    public synchronized static void changeCacheUseStatus() {
        // 先清除已有实例
        if (mEncryptionVideoProxy != null) {
            mEncryptionVideoProxy.shutdown();
            mEncryptionVideoProxy = null;
        }
        if (mVideoProxy != null) {
            mVideoProxy.shutdown();
            mVideoProxy = null;
        }else{
            Log.d("App","App, changeCacheUseStatus, proxy == null.");
        }
    }

    // loading 不限时开关
    public static void setUnlimitedLoading(boolean isOn) {
        if (mVideoProxy != null) {
            mVideoProxy.setUnlimitedLoading(isOn);
        }
        if (mM3u8Proxy != null) {
            mM3u8Proxy.setUnlimitedLoading(isOn);
        }
        if (mEncryptionVideoProxy != null) {
            mEncryptionVideoProxy.setUnlimitedLoading(isOn);
        }
        if (mLiveProxy != null) {
            mLiveProxy.setUnlimitedLoading(isOn);
        }
    }

    private static HttpProxyCacheServer newVideoProxy(File filePath,boolean _isCache) {
        // Called with the application context before building; its return value is not used.
        ConfigDataBase.getInstance(mContext.getApplicationContext());
        HttpProxyCacheServer.Builder builder=new HttpProxyCacheServer.Builder(mContext);
        builder.cacheDirectory(filePath);
        // 1024 * 1024 * 1024 = 1073741824 bytes, that is 1 GiB, with at most 100 files and a
        // request timeout of 20000.
        builder.maxCacheSize(1024 * 1024 * 1024);
        builder.maxCacheFilesCount(100);
        builder.requestTimeout(20 * 1000);
        builder.needCache(_isCache);
        return builder.build();
    }
    private static HttpProxyCacheServer newLiveProxy() {
        // The live proxy gets no cache directory or size limits, caching is off, and it is flagged
        // as live.
        HttpProxyCacheServer.Builder builder=new HttpProxyCacheServer.Builder(mContext);
        builder.needCache(false);
        builder.live(true);
        return builder.build();
    }
}
