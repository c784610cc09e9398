package com.zenvelor.videocache;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.zenvelor.encryptscheme.EncryptType;
import com.zenvelor.encryptscheme.EncrytionScheme;
import com.zenvelor.encryptscheme.LiveEncrytionScheme;
import com.zenvelor.encryptscheme.Mp4EncryptionScheme;
import com.zenvelor.videocache.database.CacheDatabase;
import com.zenvelor.videocache.database.CacheDatabaseFactory;
import com.zenvelor.videocache.downloadJson.CacheRange;
import com.zenvelor.videocache.downloadJson.ConfigDataBase;
import com.zenvelor.videocache.file.DiskUsage;
import com.zenvelor.videocache.file.FileCountLimitedCache;
import com.zenvelor.videocache.file.FileNameGenerator;
import com.zenvelor.videocache.file.FileSizeLimitedCache;
import com.zenvelor.videocache.file.UrlHashFileNameGenerator;
import com.zenvelor.videocache.header.DefaultHeaderInjector;
import com.zenvelor.videocache.header.HeaderInjector;
import com.zenvelor.videocache.header.PreloadHeaderInjector;
import com.zenvelor.videocache.internalinterface.CacheAvailableListener;
import com.zenvelor.videocache.internalinterface.DataLoadInfo;
import com.zenvelor.videocache.internalinterface.DownloadCallback;
import com.zenvelor.videocache.internalinterface.DownloadOptions;
import com.zenvelor.videocache.internalinterface.InternetSpeedCallback;
import com.zenvelor.videocache.internalinterface.MediaInfo;
import com.zenvelor.videocache.internalinterface.MoovInfo;
import com.zenvelor.videocache.internalinterface.Mp4InfoUtil;
import com.zenvelor.videocache.internalinterface.encryption.EncryptionCache;
import com.zenvelor.videocache.internalinterface.encryption.EncryptionExtraProvider;
import com.zenvelor.videocache.log.LogBridge;
import com.zenvelor.videocache.lru.LruCache;
import com.zenvelor.videocache.m3u8.M3u8Attrs;
import com.zenvelor.videocache.m3u8.M3u8Parser;
import com.zenvelor.videocache.m3u8.M3u8Utils;
import com.zenvelor.videocache.m3u8.M3u8Variant;
import com.dortefen.wplayer.statistics.videocache.StatisticsCacheManager;
import com.dortefen.wplayer.statistics.videocache.VideoData;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

/**
 * zenvelor Android video cache proxy base Android ProxyCache support http protocol
 */
public class HttpProxyCacheServer {

    private static final String LOG_TAG = "HttpProxyCacheServer";
    /**
     * Binding only to the loopback address means only processes on the device can reach the proxy;
     * getProxyUrl and appendToProxyUrl both build addresses from this host.
     */
    private static final String PROXY_HOST = "127.0.0.1";
    private static final String URL_PATTERN = "(http|https):\\/\\/([\\w.]+\\/?)\\S*";
    //当前版本号
    private static final String CACHE_VERSION = "1.0.1_23893";

    /**
     * 接收每个 跟口 请求 的preload 探测大小，默认是100k
     */
    public static final int PRELOAD_PROBE_SIZE = 100 * 1024;

    //客户端锁
    private final Object clientsLock = new Object();
    // 处理新连接的线程池
    private final ExecutorService socketProcessor = Executors.newFixedThreadPool(4);
    // 缓存线程池，可重复利用已创建的线程
    private final ExecutorService socketDataProcessor = Executors.newCachedThreadPool();
    // 缓存socket使用  socket<-> ProxyClient
    private final Map<Socket, ProxyClient> mClientsMap = new ConcurrentHashMap<>();
    // url -> sockets
    private final Map<String, HashSet<Socket>> mSockets = new ConcurrentHashMap<>();
    //<地址，缓存改变监听>
    private final Map<String, CacheListener> mCacheListeners = new ConcurrentHashMap<>();
    // 单线程，顺序执行预加载任务
    private final ExecutorService preLoadProcessor = Executors.newFixedThreadPool(1);
    // url -> 预加载 client
    private final Map<String, ProxyClient> mPreLoadClientsMap = new ConcurrentHashMap<>();
    /**
     * Static, so every server instance shares it; it makes the look-up-or-create in
     * getPreLoadClients and the remove in shutDownPreLoadClient atomic.
     */
    private static final byte[] preloadClientsLock = new byte[0];
    //顺序-预加载map
    private final LinkedHashMap<String, PreLoadInfo> mPreLoadDataMap = new LinkedHashMap<>();
    /**
     * Static and shared across instances; guards mPreLoadDataMap and mPreloadHeadUrl, and the
     * map's insertion order is the order in which queued preloads start.
     */
    private static final byte[] mPreLoadDataMapLock = new byte[0];
    // 当前正在执行的预加载地址，由 mPreLoadDataMapLock 保护
    private String mPreloadHeadUrl = null;

    /**
     * Static and overwritten by every Builder constructor, so the most recently created Builder's
     * context is used by isNetworkAvailable and clearCache.
     */
    public static Context mContext;
    //下载配置
    private ProxyConfig config;
    /**
     * Created only after the accept thread has started; isAlive dereferences it, so it is set only
     * by a successful initServerSocket.
     */
    private ProxyPinger pinger;

    /**
     * Static; serialises starting and releasing the server socket so that a restart from
     * getProxyUrl cannot interleave with shutdown, even across instances.
     */
    private static final byte[] SERVER_SOCKET_LOCK = new byte[0];
    private ServerSocket serverSocket;
    private Thread waitConnectionThread;
    /**
     * Chosen by the system when binding to port 0, then embedded in every proxy URL by
     * appendToProxyUrl.
     */
    private int port;

    // 预加载参数
    private float preloadSeconds = 3f;
    /**
     * 500 * 1024 = 512,000 bytes by default; used as the total byte budget for each new
     * PreLoadInfo.
     */
    private long preloadBytes = 500 * 1024;
    //失败时候删除预加载文件
    private boolean autoDeletePreloadErrorFile = true;
    //最大预加载-默认20个
    private int maxPreloadQueueSize = 20;
    //预加载接口信息
    private OnPreLoadInfoListener mPreLoadInfoListener = null;
    /**
     * Volatile so the double-checked creation in getMainHandler publishes a fully built Handler to
     * other threads.
     */
    private volatile Handler mMainHandler;

    // 是否根据网速自动切换 m3u8 码率
    private boolean mM3u8Warp = false;
    // 内部下载配置
    private DownloadOptions mInternalConfig = null;
    // 当前网速
    private float mNetworkSpeed = -1;
    // 设置当前网速时的时间
    private long mNetWorkSpeedChanedMillis = -1;
    // 网速数据的有效时长
    private long NETWORK_SPEED_INVALID_TIME = 60 * 60 * 1000;
    //当前有效码率地址，默认20条
    private static final int MAX_M3U8INFO_SIZE = 20;
    /**
     * Maps each parsed playlist URL to its variant entries, keeping at most 20 playlists;
     * dealwithM3u8Url searches it to find which variant a requested segment belongs to.
     */
    private LruCache<String, List<Map.Entry<String, M3u8Variant>>> mM3u8Info = new LruCache<>(MAX_M3U8INFO_SIZE);

    //解密锁跟解密
    private static final byte[] ENCRYPTION_LOCK = new byte[0];
    /**
     * Volatile and created lazily under ENCRYPTION_LOCK by the encryption getProxyUrl overload or
     * setEncryptionScheme; shutdown clears it and sets it back to null.
     */
    private volatile EncryptionCache mEncryption = null;
    // -1 表示不限制加载
    private long mRetryTime = 0;
    private boolean mUnlimitedLoading = false;

    /**
     * Starts the socket before building the download options; at this point mM3u8Warp is still
     * false, so no speed listener is attached until enableAutoResolution is called.
     */
    private HttpProxyCacheServer(ProxyConfig config) {
        this.config = Preconditions.checkNotNull(config);//检查非空
        //初始化serverSocket
        initServerSocket();
        //设置码率，监听网络变化
        initInternalConfig();
    }

    /**
     * Creates proxy with default config
     */
    public HttpProxyCacheServer(Context context) {
        // Builder defaults give a 512 MiB size-limited cache, URL-hash file names, the default
        // header injector, a 10000 timeout and file caching on.
        this(new Builder(context).buildConfig());//{最大缓存512m}
    }

    /**
     * 设置码率，监听网络变化
     */
    private void initInternalConfig() {
        // Kept as one instance, so later calls to enableAutoResolution and setUnlimitedLoading
        // change the options that every player connection passes to ProxyClient.processRequest.
        if (mInternalConfig == null) {
            mInternalConfig = new DownloadOptions();
        }
//        m3u8视频跟码率监听
        if (mM3u8Warp) {
            // Only attached when automatic bitrate switching is on; the callback records the speed
            // samples that dealwithM3u8Url compares against variant bandwidths.
            mInternalConfig.setSpeedListener(mInterneSpeedCallback);
        }
        mInternalConfig.setNetworkStatus(mNetworkStatus);
        mInternalConfig.setEncryptionExtraProvider(mEncryptionInterface);
        // 0 by default, or -1 after setUnlimitedLoading(true).
        mInternalConfig.setStartOffset(mRetryTime);
    }

    /**
     * 在端口 127.0.0.1 上启动本地代理服务器。
     */
    private void initServerSocket() {
        // Holding the lock keeps the sequence bind, start thread, wait, create pinger from
        // overlapping a releaseServerSocket on another thread.
        synchronized (SERVER_SOCKET_LOCK) {
            try {
                InetAddress address = InetAddress.getByName(PROXY_HOST);
                // 0 表示随机端口，8 为连接队列长度
                serverSocket = new ServerSocket(0, 8, address);
                // Port 0 was requested, so the real port is only known after binding; it is
                // recorded globally and used for all later proxy URLs.
                port = serverSocket.getLocalPort();//本地端口
                ProxyAddress.record(PROXY_HOST, port);
                // The latch lets this thread block until the accept thread is actually running, so
                // the isAlive ping below does not race its start.
                CountDownLatch startSignal = new CountDownLatch(1);
                waitConnectionThread = new Thread(new WaitRequestsRunnable(startSignal));
                waitConnectionThread.start();
                startSignal.await(); // 休眠直到开始 waiting for thread to start
                //端口连接探测器
                pinger = new ProxyPinger(PROXY_HOST, port);
                // Logs the result of a real ping through the loopback socket, which also checks
                // that the accept loop can answer.
                LogBridge.logDebug(LOG_TAG, "Proxy cache server started. Is it alive? " + isAlive());
            } catch (IOException | InterruptedException e) {
                //清理线程池
                shutDownThreadPool();
                // The executors are shut down before rethrowing, so after a failed start this
                // server can no longer process sockets or preloads.
                throw new IllegalStateException("Error starting local proxy server", e);
            }
        }
    }

    /**
     * Use for MediaPlayer, SystemPlayer
     *
     * @param url url to cache
     * @return a wrapped by proxy url if cache is available, url of original source otherwise
     */
    public String getProxyUrl(String url) {
        // Defaults to allowing a file URI when the whole file is already cached.
        return getProxyUrl(url, true);
    }

    /**
     * @param url          url to cache
     * @param allowOutPipe if {@code true} a fully cached url returns the uri of the local file
     * @return proxies url or cached file, original url otherwise
     */
    public String getProxyUrl(String url, boolean allowOutPipe) {
        // Builds a statistics record for every call, whichever of the three branches below
        // returns.
        String newUrl = "";

        VideoData videoData = new VideoData();
        // Any exception from reading or storing the cache flag is ignored so statistics never stop
        // URL creation.
        try {
            videoData.setUserCache(config.needCache);
        } catch (Exception e) {

        }

        // The statistics record stores the URL in its HashUtil-encoded form, the same form that is
        // later sent in the proxy path.
        videoData.setOriginalUrl(HashUtil.encode(url));
        // The pattern is compiled on every call; anything that is not an http or https URL is
        // handed back untouched and never proxied.
        if (!Pattern.compile(URL_PATTERN).matcher(url).matches()) {
            newUrl = url;
            videoData.setProxyUrl(newUrl);
            StatisticsCacheManager.getInstance().putVideoData(videoData);
            LogBridge.logDebug(LOG_TAG, "getProxyUrl, original url:" + url + ", return. allowCachedFileUri:" + allowOutPipe);
            return newUrl;

        } else if (allowOutPipe && isCached(url)) { //已经下载完成直接返回本地路径
            // A complete cache file exists, so the player can read it directly and the proxy is
            // bypassed.
            File cacheFile = getCacheFile(url);
            // Marks the file as recently used through DiskUsage, so the size or count limit trims
            // other files first.
            touchFileSafely(cacheFile);
            newUrl = Uri.fromFile(cacheFile).toString();
            videoData.setFilePath(cacheFile.getAbsolutePath());
            videoData.setFileUri(newUrl);
            videoData.setProxyUrl(newUrl);
            videoData.setHasLocalCacheFlag(true);
            StatisticsCacheManager.getInstance().putVideoData(videoData);

            LogBridge.logDebug(LOG_TAG, "getProxyUrl, original url:" + url + ", fileUri:" + newUrl + ", allowCachedFileUri:" + allowOutPipe);
            return newUrl;

        }
        // A failed ping means the accept loop is gone; the socket is released and rebuilt on a new
        // random port before the URL is built.
        if (!isAlive()) {
            LogBridge.logError(LOG_TAG, "getProxyUrl, ServerSocket is not alive, restart serversocket.");
            //重启serverSocket
            releaseServerSocket();
            initServerSocket();
        }
        // Checked again after the restart; if the proxy is still unreachable the original URL is
        // returned so playback bypasses the cache.
        if (isAlive()) {
            newUrl = appendToProxyUrl(url);
        } else {
            newUrl = url;
        }
        //数据被保存到缓存数据库
        videoData.setProxyUrl(newUrl);
        StatisticsCacheManager.getInstance().putVideoData(videoData);
        LogBridge.logDebug(LOG_TAG, "getProxyUrl, original url:" + url + ", proxyUrl:" + newUrl + ", allowCachedFileUri:" + allowOutPipe);
        return newUrl;
    }

    //返回回调
    public interface ProxyUrlCallback {
        void obtainProxyUrl(String proxyUrl, List<M3u8Attrs> m3u8Attrs);
    }

    // m3u8 地址另起线程解析，记录码率信息后在主线程回调代理地址
    public void getProxyUrl(final String url, final ProxyUrlCallback callback) {
        // An empty URL gets an immediate callback on the caller's thread with the same URL and no
        // attributes.
        if (TextUtils.isEmpty(url)) {//空地址
            LogBridge.logError(LOG_TAG, "getProxyUrl, url is empty.");
            if (callback != null) {
                callback.obtainProxyUrl(url, null);
            }
            return;
        }
        // Non-m3u8 URLs are proxied synchronously and reported on the caller's thread without
        // attributes.
        if (!url.contains(".m3u8")) {//非空  但是不是m3u8 回调返回一个缓存地址内容
            LogBridge.logError(LOG_TAG, "getProxyUrl, url is not contains m3u8.");
            if (callback != null) {
                callback.obtainProxyUrl(getProxyUrl(url), null);
            }
            return;
        }
        // Fetched on the caller's thread before the worker starts, so the callback always lands on
        // the main looper.
        final Handler handler = getMainHandler();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Parsing downloads the playlist, so it runs on a new background thread.
                final M3u8Utils.M3u8Playlist m3u8Data = M3u8Parser.parse(url);
                // Storing the variants before the proxy URL is handed out means that segment
                // requests arriving later can already be matched by dealwithM3u8Url.
                mM3u8Info.put(url, m3u8Data.getVariantEntries());
                LogBridge.logDebug(LOG_TAG, "getProxyUrl, m3u8Data:" + m3u8Data);

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            // Proxies the URL reported by the parsed playlist rather than the
                            // input URL, and passes the attributes alongside it.
                            callback.obtainProxyUrl(getProxyUrl(m3u8Data.getUrl()), m3u8Data.getAttrs());
                        }
                    }
                });

            }
        }).start();
    }

    /**
     * Double-checked lazy creation: the unsynchronized read avoids locking once the handler
     * exists, and the second check stops two threads from creating it twice.
     */
    private Handler getMainHandler() {
        if (null == mMainHandler) {
            synchronized (HttpProxyCacheServer.this) {
                if (null == mMainHandler) {
                    mMainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mMainHandler;
    }

    //网络网络连接
    boolean isNetworkAvailable() {
        boolean result = false;
        // Relies on the static context set by Builder; returns false when there is no connectivity
        // service, no active network or the active network is unavailable.
        ConnectivityManager mgr = (ConnectivityManager) mContext.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null != mgr) {
            NetworkInfo ni = mgr.getActiveNetworkInfo();
            if (null != ni && ni.isAvailable()) {
                result = true;
            }
        }
        return result;
    }

    //临时缓存文件
    private File getCacheTmpFile(String url) {
        File cacheDir = config.cacheDirectory;
        String fileName = config.fileNameGenerator.generate(url);
        // Appends the suffix to the generated name; a generated name "abc" gives "abc.download" in
        // the same directory as the complete file.
        fileName = fileName + ".download";
        return new File(cacheDir, fileName);
    }

    /**
     * Registers {@link CacheListener} in order to notify about new bytes available in cache.
     *
     * @param cacheListener {@link CacheListener} for cache notifying about new bytes
     *                      available in cache
     * @param url           url to distinguish which url download listener
     */
    public void registerCacheListener(CacheListener cacheListener, String url) {
        LogBridge.logDebug(LOG_TAG, "registerCacheListener() ---> url: " + url);

        // Both the listener and the URL must be non-null before anything is stored.
        Preconditions.checkNotNullAll(new Object[]{cacheListener, url});
        try {
            synchronized (clientsLock) {
                // Stored first so that clients created later for this URL in getClients(url,
                // socket) are given the listener even when no client exists yet.
                mCacheListeners.put(url, cacheListener);
                List<ProxyClient> clients = this.getClients(url);
                // With no live client the method returns early, but the listener stays stored for
                // future connections.
                if (null == clients || clients.size() <= 0) {
                    LogBridge.logError(LOG_TAG, "registerCacheListener,clients == null || clients.size() <= 0, return.");
                    return;
                }
                for (ProxyClient proxyClient : clients) {
                    // Null entries are skipped; getClients already leaves out sockets without a
                    // client.
                    if (null == proxyClient) {
                        continue;
                    }
                    proxyClient.registerCacheListener(cacheListener);
                }

            }
        } catch (ProxyException e) {
            LogBridge.logWarn(LOG_TAG, "Error registering cache listener" + e);
        }
    }

    public void unregisterCacheListener(CacheListener cacheListener, String url) {
        LogBridge.logDebug(LOG_TAG, "unregisterCacheListener() ---> url: " + url);
        Preconditions.checkNotNullAll(new Object[]{cacheListener, url});

        try {
            synchronized (clientsLock) {
                // Removes the stored listener for this URL whatever listener instance is passed,
                // so future clients for the URL get none.
                mCacheListeners.remove(url);
                List<ProxyClient> clients = this.getClients(url);
                if (null == clients || clients.size() <= 0) {
                    LogBridge.logError(LOG_TAG, "unregisterCacheListener,clients == null || clients.size() <= 0, return.");
                    return;
                }
                for (ProxyClient proxyClient : clients) {
                    // Detaches the given instance from every live client currently serving this
                    // URL.
                    proxyClient.unregisterCacheListener(cacheListener);
                }
            }
        } catch (ProxyException e) {
            LogBridge.logWarn(LOG_TAG, "Error registering cache listener." + e);
        }
    }

    /**
     * Unregister a {@link CacheListener}.
     *
     * @param cacheListener a listener to unregister.
     */
    public void unregisterCacheListener(CacheListener cacheListener) {
        LogBridge.logDebug(LOG_TAG, "unregisterCacheListener() ---> cacheListener: " + cacheListener);

        Preconditions.checkNotNull(cacheListener);

        synchronized (clientsLock) {
            // Walks all live clients, whatever URL they serve, because this overload is not tied
            // to one URL.
            for (ProxyClient proxyClient : mClientsMap.values()) {
                proxyClient.unregisterCacheListener(cacheListener);
            }
            //  清理所有该监听
            mCacheListeners.values().removeAll(Collections.singleton(cacheListener));
        }
    }

    /**
     * Checks is url fully cached or not.
     *
     * @param url to check
     * @return {@true} if cache fully cached
     */
    public boolean isCached(String url) {
        LogBridge.logDebug(LOG_TAG, "isCached() ---> url: " + url);
        Preconditions.checkNotNull(url, "Url can't be null!");
        // Only the final file counts as fully cached; the ".download" file is not checked.
        return getCacheFile(url).exists();
    }

    /**
     * Shutdown proxy server and clear used resources.
     */
    public void shutdown() {
        LogBridge.logDebug(LOG_TAG, "Shutdown proxy server");
        // Clients stop first so no request is still writing when the database is released and the
        // socket closed.
        shutdownClients();
        config.cacheDatabase.release();

        releaseServerSocket();
        shutDownThreadPool();

        // Dropping all encryption state makes getEncrytionExtra return an empty string afterwards.
        synchronized (ENCRYPTION_LOCK) {
            if (mEncryption != null) {
                mEncryption.clearAll();
                mEncryption = null;
            }
        }

    }

    private void releaseServerSocket() {
        synchronized (SERVER_SOCKET_LOCK) {
            try {
                // Interrupting alone does not unblock accept; closing the socket makes the blocked
                // accept throw, which ends waitForRequest.
                waitConnectionThread.interrupt();  //server 停止
                if (!serverSocket.isClosed()) {
                    serverSocket.close();   //释放资源
                }
            } catch (Exception e) {
                // Errors are logged and not rethrown, so a restart from getProxyUrl still goes on
                // to initServerSocket.
                onError(new ProxyException("Error shutting down proxy server", e));
                LogBridge.logError(LOG_TAG, "proxy url, releaseServerSocket error");
            }
        }
    }

    private void shutDownThreadPool() {
        try {
            // Shutdown refuses new tasks but lets running ones finish; requests already in
            // progress are closed by shutdownClients.
            socketProcessor.shutdown();
            socketDataProcessor.shutdown();
            // The queue is emptied before preload clients stop, so any preload task still queued
            // finds no entry and returns early.
            synchronized (mPreLoadDataMapLock) {
                mPreLoadDataMap.clear();
            }
            preLoadProcessor.shutdown();
            // ConcurrentHashMap iterators tolerate shutDownPreLoadClient removing keys during this
            // loop.
            for (String preloadUrl : mPreLoadClientsMap.keySet()) {
                shutDownPreLoadClient(preloadUrl);
            }
        } catch (Exception e) {
            LogBridge.logError(LOG_TAG, "shutDownThreadPool, error");
        }
    }

    //停止当前url 的请求处理和缓存以及加密
    public void shutdown(String url) {
        // Stops only the player connections for this URL and forgets its variant list and
        // encryption entry; queued preloads of the URL are left alone.
        LogBridge.logDebug(LOG_TAG, "Shutdown proxy server，" + "url is：" + url);
        shutdownClients(url);
        mM3u8Info.remove(url);

        synchronized (ENCRYPTION_LOCK) {
            if (mEncryption != null) {
                mEncryption.clear(url);
            }
        }

    }

    //ping
    private boolean isAlive() {
        // Returns true only when the pinger gets a reply through the accept loop; getProxyUrl uses
        // this to decide on a restart.
        return pinger.ping(3, 70);
    }

    private String appendToProxyUrl(String url) {
        return String.format(Locale.US, "http://%s:%d/%s", PROXY_HOST, port, HashUtil.encode(url));//编码
    }

    //返回本地缓存文件
    private File getCacheFile(String url) {
        File cacheDir = config.cacheDirectory;
        // The same generator and directory as getCacheTmpFile, without the ".download" suffix, so
        // both map one URL to a stable pair of names.
        String fileName = config.fileNameGenerator.generate(url);
        return new File(cacheDir, fileName);
    }

    private void touchFileSafely(File cacheFile) {
        try {
            // Failure to touch is only logged, so returning a cached file URI never fails on it.
            config.diskUsage.touch(cacheFile);
        } catch (IOException e) {
            LogBridge.logError(LOG_TAG, "Error touching file " + cacheFile + ", e:" + e);
        }
    }

    //释放当前所有请求任务
    private void shutdownClients() {
        // Each client is shut down and all three maps are cleared together under the lock, so
        // registered listeners are forgotten and must be registered again.
        synchronized (clientsLock) {
            for (ProxyClient proxyClient : mClientsMap.values()) {
                proxyClient.shutdown();
            }
            mCacheListeners.clear();
            mSockets.clear();
            mClientsMap.clear();
        }
    }

    //释放当前url所有请求任务
    private void shutdownClients(String url) {
        synchronized (clientsLock) {
            // Checked inside the lock; a null URL leaves every map untouched.
            if (null == url) {
                LogBridge.logError(LOG_TAG, "shutdownClients, url == null, return.");
                return;
            }
            // The URL's socket set is removed whole; the sockets themselves are closed later by
            // the finally block of processSocketData.
            Set<Socket> sockets = mSockets.remove(url);
            if (null == sockets || sockets.size() <= 0) {
                LogBridge.logError(LOG_TAG, "shutdownClients, sockets == null || sockets.size() <= 0, return.");
                return;
            }

            ProxyClient proxyClient;
            for (Socket socket : sockets) {
                // Removing from mClientsMap here means that processSocketData's later removeClient
                // finds nothing left for these sockets.
                proxyClient = mClientsMap.remove(socket);
                if (null == proxyClient) {
                    continue;
                }
                proxyClient.shutdown();
            }

        }
    }

    private void waitForRequest() {
        try {
            // The interrupt flag is only checked between accepts; a blocked accept is ended by
            // closing the socket instead.
            while (!Thread.currentThread().isInterrupted()) {
                // Blocks until a player connects; each accepted socket is handed off so this
                // thread can return to accepting at once.
                Socket socket = serverSocket.accept();
                LogBridge.logDebug(LOG_TAG, "Accept new socket hashcode :" + socket.hashCode());
                //异步执行
                socketProcessor.submit(new SocketProcessorRunnable(socket));
            }
        } catch (IOException e) {
            // Any IOException, including the one caused by releaseServerSocket closing the socket,
            // ends the accept loop for good.
            onError(new ProxyException("Error during waiting connection", e));
        }
    }

    private void processSocket(Socket socket) {
        // Records whether the socket was handed to the data pool; only when it was not is the
        // socket closed here, so a handed-off socket is never closed twice.
        boolean isNext = false;
        String videoUrl = "";
        try {
            // Reads the request line and headers from the socket; the path holds the
            // HashUtil-encoded original URL.
            HttpRequest request = HttpRequest.parse(socket.getInputStream());
            LogBridge.logDebug(LOG_TAG, "processSocket, Request to cache proxy:" + request);
            String url = HashUtil.decode(request.encodedUrl);
            //探测看下是否是有链接
            if (ProxyPinger.isPingRequest(url)) {
                // Ping requests are answered directly and the socket is then closed in the finally
                // block, because isNext stays false.
                pinger.respondToPing(socket);
            } else {
                // Segment URLs may be rewritten to another variant or made absolute before
                // streaming.
                videoUrl = dealwithM3u8Url(request, url);

                LogBridge.logDebug(LOG_TAG, "processSocket, originalUrl:" + url + ", newUrl:" + videoUrl + "_request:" + request);

                //异步执行
                socketDataProcessor.submit(new SocketDataProcessorRunnable(socket, request, videoUrl));
                // From here processSocketData owns the socket and closes it when streaming ends.
                isNext = true;
            }
        } catch (SocketException e) {
            // Client closed the connection, so don't log the stack trace
            LogBridge.logError(LOG_TAG, "processSocket Closing socket... Socket is closed by client.");
        } catch (IOException e) {
            onError(new ProxyException("processSocket Error processing request", e));
        } finally {
            // Covers pings, parse errors and closed sockets, so no socket leaks when no data task
            // was queued.
            if (!isNext) {
                releaseSocket(socket);  //释放资源

                LogBridge.logDebug(LOG_TAG, "processSocket close connections: " + getClientsCount());
            }
        }

    }

    private String dealwithM3u8Url(HttpRequest request, String url) {
        String newUrl = url;
        // Requests without an encoded base URL are not m3u8 segments and keep their URL.
        if (TextUtils.isEmpty(request.encodedBaseUrl)) {// 如果base url为空直接返回，认为非m3u8
            return newUrl;
        }
        String baseUrl = HashUtil.decode(request.encodedBaseUrl);
        // A URL that already starts with the base URL is complete and is not switched to another
        // variant.
        if (newUrl.startsWith(baseUrl)) { //地址正确不需要转换
            return newUrl;
        }

        if (mM3u8Info != null && mM3u8Info.getSize() > 0) {
            // A speed sample counts only if one was recorded, it is under 3,600,000 ms old and it
            // is positive; otherwise the segment's variant is located but never replaced.
            boolean bSpeedValid = mNetWorkSpeedChanedMillis > 0
                    && SystemClock.elapsedRealtime() - mNetWorkSpeedChanedMillis < NETWORK_SPEED_INVALID_TIME
                    && mNetworkSpeed > 0;  //码率和网速使用正确，才能替换成新地址

            LogBridge.logDebug(LOG_TAG, "dealwithM3u8Url, speedValid:" + bSpeedValid);
            //map转集合，
            List<Map.Entry<String, List<Map.Entry<String, M3u8Variant>>>> entries = new ArrayList<>(mM3u8Info.getEntrySet());
            for (int i = 0, size = entries.size(); i < size; i++) {
                Map.Entry<String, List<Map.Entry<String, M3u8Variant>>> entry = entries.get(i);
                if (null == entry) {
                    continue;
                }
                String key = entry.getKey();
                List<Map.Entry<String, M3u8Variant>> m3u8Variants = entry.getValue();
                // Playlists without variants cannot contain the segment and are skipped.
                if (m3u8Variants == null || m3u8Variants.size() <= 0) {
                    continue;
                }
                // Sorting a copy leaves the stored variant list in its original order.
                List<Map.Entry<String, M3u8Variant>> copylist = new ArrayList<>(m3u8Variants);
                // 按码率排序
                M3u8Utils.sort(copylist);

                int index = -1;
                String targetUrl = "";
                // If no variant qualifies on speed, the first entry after sorting is the
                // replacement source.
                List<String> tsUrlList = copylist.get(0).getValue().getUrls();
                for (int j = 0, size2 = copylist.size(); j < size2; j++) {
                    boolean use = false;
                    Map.Entry<String, M3u8Variant> entry2 = copylist.get(j);
                    M3u8Variant variant = entry2.getValue();
                    long bandwith = variant.getBandwith();
                    List<String> tempTsList = variant.getUrls();
                    // A variant qualifies when the stored speed is at least its bandwidth divided
                    // by 8; bandwidth 2,000,000 needs a speed of 250,000 or more.
                    use = mNetworkSpeed >= bandwith / 8f;
                    if (use) {   // 网速足够此码率
                        // Later qualifying variants overwrite earlier ones, so the last qualifying
                        // entry in sorted order up to the stop point is used.
                        tsUrlList = copylist.get(j).getValue().getUrls();
                    }
                    // The segment's position is taken from the first variant whose list contains
                    // the requested URL, and its playlist becomes the request's playlist URL.
                    if (index < 0) {
                        index = tempTsList.indexOf(url);
                        // 找到当前 ts 所在的码率列表
                        if (index >= 0) {
                            request.setPlaylistUrl(key);
                            mM3u8Info.get(key);
                            if (!use) {
                                // When the variant holding the segment does not itself qualify,
                                // the search stops, keeping the last qualifying or first variant
                                // chosen so far.
                                break;
                            }
                        }
                    }

                }
                // 替换为网速适合的码率地址
                if (index >= 0 && bSpeedValid) {
                    // Uses the same segment position in the chosen variant; position 4 in a
                    // low-rate list maps to position 4 in the higher-rate list.
                    targetUrl = tsUrlList.get(index);
                    newUrl = targetUrl;
                    break;
                }
            }
        }
        if (!TextUtils.isEmpty(newUrl) && newUrl.contains("://")) {// 已是完整地址
            return newUrl;
        }
        // 相对地址拼接 base url
        return baseUrl + newUrl;
    }

    private void processSocketData(Socket socket, HttpRequest request, String url) {
        try {

            LogBridge.logDebug(LOG_TAG, "processSocketData, request:" + request);

            // Creates or reuses the client for this socket and records the socket under the URL so
            // it can be found and stopped per URL.
            ProxyClient clients = getClients(url, socket);
            // Player requests use the shared internal options carrying the speed listener, network
            // check, encryption provider and start offset.
            clients.processRequest(request, socket, mInternalConfig);

        } catch (SocketException e) {
            // Client closed the connection, so don't log the stack trace
            LogBridge.logError(LOG_TAG, "processSocketData Closing socket... Socket is closed by client.");
        } catch (ProxyException | IOException e) {
            onError(new ProxyException("processSocketData Error processing request", e));
        } finally {
            // Always runs, so the socket is closed and unmapped whether streaming ended, failed or
            // was stopped by shutdown.
            releaseSocket(socket);  //释放资源
            removeClient(url, socket);
            LogBridge.logDebug(LOG_TAG, "processSocketData close connections: " + getClientsCount());
        }

    }

    /**
     * Drops the socket from both maps and removes the URL key when its set becomes empty, so
     * getClients(url) reports no clients.
     */
    private void removeClient(String url, Socket socket) {
        synchronized (clientsLock) {
            mClientsMap.remove(socket);
            HashSet<Socket> sockets = mSockets.get(url);
            if (sockets != null) {
                sockets.remove(socket);
                if (sockets.isEmpty()) {
                    mSockets.remove(url);
                }
            }
        }
    }

    //预加载
    private void preLoadData(final PreLoadInfo preLoadInfo) {
        // Runs on the single preload thread; each stage ends by shutting down the client and
        // queuing a new task with the next byte range.
        try {

            LogBridge.logDebug(LOG_TAG, "preLoadData, request:" + preLoadInfo);
            final String preLoadUrl = preLoadInfo.getUrl();
            PreLoadInfo preLoadData;
            synchronized (mPreLoadDataMapLock) {
                preLoadData = mPreLoadDataMap.get(preLoadUrl);
            }
            // The entry is gone after a removal or a queue clear, so the task stops without
            // posting an info code.
            if (preLoadData == null) {  // 已被移除，清理当前任务
                LogBridge.logError(LOG_TAG, "preLoadData, preLoadDataGet == null, return. preLoadData:" + preLoadInfo);
                shutDownPreLoadClient(preLoadUrl);
                return;
            }
            //已下载好
            if (isCached(preLoadUrl)) {
                shutDownPreLoadClient(preLoadUrl);
                onInfoMainThread(2, preLoadUrl, "File download completed.");
                return;
            } else {
                //视频片段预加载
                ProxyClient client = getPreLoadClients(preLoadInfo.getUrl());
                // A range request for the range held by this PreLoadInfo; the first stage uses the
                // probe range set when the URL was queued.
                final HttpRequest request = new HttpRequest(preLoadInfo.getUrl(), preLoadInfo.getRangeStart(), preLoadInfo.getRangeEnd());

                // The first overload is left empty; progress decisions are all made in the
                // DataLoadInfo overload below.
                client.registerCacheAvailableListener(new CacheAvailableListener() {
                    @Override
                    public void onCacheAvailable(File file, String mediaUrl, int percentsAvailable) {

                    }

                    @Override
                    public void onCacheAvailable(DataLoadInfo info) {
                        PreLoadInfo preLoadDataGet;
                        synchronized (mPreLoadDataMapLock) {
                            // Re-checked on every callback because removePreloadUrl can drop the
                            // entry while the download is running.
                            preLoadDataGet = mPreLoadDataMap.get(preLoadUrl);
                        }
                        if (preLoadDataGet == null) {  // 已被移除，清理当前任务
                            LogBridge.logError(LOG_TAG, "preLoadData, onCacheAvailable, preLoadDataGet == null, return. info:" + info);
                            shutDownPreLoadClient(preLoadUrl);
                            return;
                        }
                        LogBridge.logDebug(LOG_TAG, "preLoadData, onCacheAvailable, DataLoadInfo:" + info + "\n preLoadData:" + preLoadDataGet);

                        long cacheSize = info.getCachedSize();
                        final String url = preLoadDataGet.getUrl();
                        long needPreloadBytes = preLoadDataGet.getPreloadBytes();

                        //检测文件是否已经下载完成，或者达到预下载需求跳过
                        if ((cacheSize < needPreloadBytes) && (cacheSize < info.getFileSize())) {
                            //未完成
                        } else {
                            //已经加载够了关闭请求
                            shutDownPreLoadClient(url);
                            // Code 2 also makes the listener call preloadDataNext, which starts
                            // the next queued URL.
                            onInfoMainThread(2, url, "");
                            LogBridge.logError(LOG_TAG, "preLoadData, onCacheAvailable, cacheSize > needPreloadBytes || cacheSize >= info.getFileSize():" + " return");
                            return;
                        }

                        // mp4 分段预加载
                        final float preloadSeconds = preLoadDataGet.getPreloadSeconds();
                        // 当前请求起始位置
                        long rangeStart = request.getRangeStart();
                        //当前请求文件偏移量
                        long rangeOffset = info.getCachedOffset();
                        MoovInfo moovInfo = preLoadDataGet.getMoovInfo();
                        MediaInfo mediaInfo = preLoadDataGet.getMediaInfo();
                        // Stage one: the probe from offset 0 with no moov or media info stored
                        // yet.
                        if (rangeStart == 0 && moovInfo == null && mediaInfo == null) { // range请求-0
                            // Waits until the cached offset reaches 102,400 bytes before trying to
                            // parse.
                            if (rangeOffset >= PRELOAD_PROBE_SIZE) {  //如果large than 100k
                                // The probe download is stopped before parsing so the next stage
                                // can start with a fresh client.
                                shutDownPreLoadClient(url);
                                // 读取moov info
                                MoovInfo moovInfoTmp = Mp4InfoUtil.getMoovInfo(info.getCacheFile().getAbsolutePath());

                                // What is left of the byte budget after the probe; with 512,000
                                // budget and 102,400 cached it is 409,600.
                                long moovInfoDownloadSize = needPreloadBytes - cacheSize;
                                LogBridge.logDebug(LOG_TAG, "preLoadData, onCacheAvailable,-0-, rangeOffset == 0, -3-: moovInfo：" + moovInfoTmp);
                                if (moovInfoTmp != null && moovInfoTmp.isValid()) {
                                    preLoadDataGet.setMoovInfo(moovInfoTmp);
                                    long start = moovInfoTmp.getFileOffset();
                                    preLoadDataGet.setRangeStart(start);
                                    // Covers the moov, capped by the remaining budget; moov at
                                    // 2,000,000 of length 50,000 with 409,600 left gives range
                                    // 2,000,000 to 2,049,999.
                                    long end = Math.min(moovInfoTmp.getMoovLength(), moovInfoDownloadSize) + start - 1;
                                    preLoadDataGet.setRangeEnd(end);
                                    preLoadRequest(preLoadDataGet);
                                } else if (moovInfoTmp != null && moovInfoTmp.isMoovAtTail()) {
                                    preLoadDataGet.setMoovInfo(moovInfoTmp);
                                    long start = moovInfoTmp.getFileOffset();
                                    preLoadDataGet.setRangeStart(start);
                                    // For a moov at the tail the range runs from its offset for
                                    // the remaining budget, capped at the last byte; offset
                                    // 9,800,000, budget 409,600, size 10,000,000 gives end
                                    // 9,999,999.
                                    long end = Math.min(start + moovInfoDownloadSize, info.getFileSize() - 1);
                                    preLoadDataGet.setRangeEnd(end);
                                    preLoadRequest(preLoadDataGet);
                                } else {
                                    // Code 400 stops this preload and advances the queue through
                                    // the listener.
                                    onInfoMainThread(400, url, "Obtain moov length error.");
                                }
                            } else {
                                // The probe has not reached 102,400 bytes yet; a later callback
                                // will check again.
                                LogBridge.logError(LOG_TAG, "preLoadData, onCacheAvailable,-0-, rangeOffset == 0, -2-: return11");
                            }
                        } else if ((moovInfo != null) && moovInfo.isValid() && (rangeStart == moovInfo.getFileOffset())) { // range请求-1
                            // 读取media info
                            if ((rangeOffset - rangeStart) < moovInfo.getMoovLength()) { // moov 未下载完
                                // Less than the moov length has been cached past the range start,
                                // so the task waits for more data.
                                LogBridge.logError(LOG_TAG, "preLoadData, onCacheAvailable,-1-,  moovInfo != null && moovInfo.isValid(), -2-: moovInfo：" + moovInfo + "--return.");
                            } else {
                                shutDownPreLoadClient(url);
                                MediaInfo mediaInfoTmp = Mp4InfoUtil.getMediaInfo(info.getCacheFile().getAbsolutePath());

                                LogBridge.logDebug(LOG_TAG, "preLoadData, onCacheAvailable,-1-,  moovInfo != null && moovInfo.isValid(),-3-: moovInfo：" + moovInfo + "--mediaInfo:" + mediaInfoTmp);
                                // Code 402 marks a media parse failure; the cache file is deleted
                                // only when autoDeletePreloadErrorFile is on.
                                if (mediaInfoTmp != null && mediaInfoTmp.hasParseError()) {
                                    onInfoMainThread(402, url, "moov parse failed.");
                                    if (autoDeletePreloadErrorFile) {
                                        deleteCacheFlie(url);
                                    }
                                } else if (mediaInfoTmp != null && mediaInfoTmp.isValid()) {
                                    // Bytes for the wanted play time; 3 seconds at video bitrate
                                    // 1,600,000 gives 3 * 1,600,000 / 8 = 600,000.
                                    long tempBytes = (long) (preloadSeconds * mediaInfoTmp.getVideoBitrate() / 8f);
                                    preLoadDataGet.setMediaInfo(mediaInfoTmp);
                                    long start = moovInfo.getMdatOffset();
                                    preLoadDataGet.setRangeStart(start);
                                    // With mdat at 60,000 and 600,000 wanted bytes, min(512,000,
                                    // 660,000) - 1 gives end 511,999.
                                    long end = Math.min(needPreloadBytes, start + tempBytes) - 1;
                                    preLoadDataGet.setRangeEnd(end);
                                    preLoadRequest(preLoadDataGet);
                                } else {
                                    onInfoMainThread(400, url, "Moov info parse error 1.");
                                }
                            }
                        } else if ((moovInfo != null) && moovInfo.isMoovAtTail() && (rangeStart == moovInfo.getFileOffset())) {
                            // moov 在文件尾部，需要先下载完尾部
                            if (rangeOffset < info.getFileSize()) {
                                //没有完成下载  无法安全解析tail区域moov  区间
                                return;
                            }
                            // The whole tail range is cached, so the download stops before the
                            // moov and media info are parsed from the file.
                            shutDownPreLoadClient(url);
                            // 读取moov info
                            String cacheFilePath = info.getCacheFile().getAbsolutePath();
                            // Parsed again from the cached file, which now holds the tail moov.
                            MoovInfo moovInfoTmp = Mp4InfoUtil.getMoovInfo(cacheFilePath);
                            if (moovInfoTmp != null && moovInfoTmp.isValid()) {
                                preLoadDataGet.setMoovInfo(moovInfoTmp);
                            } else {
                                onInfoMainThread(400, url, "Moov info parse error 2.");
                                return;
                            }
                            // 读取media info
                            MediaInfo mediaInfoTmp = Mp4InfoUtil.getMediaInfo(cacheFilePath);
                            // A null media result falls through to the code 400 branch.
                            boolean isParse = (mediaInfoTmp != null);
                            LogBridge.logDebug(LOG_TAG, "preLoadData, onCacheAvailable,-2-, moovInfo.isMoovAtTail(), rangeOffset == 0 -3-: moovInfo：" + moovInfoTmp + ", mediaInfo:" + mediaInfoTmp);
                            if (isParse && mediaInfoTmp.hasParseError()) {
                                // media格式不支持
                                onInfoMainThread(402, url, "moov parse failed.");
                                if (autoDeletePreloadErrorFile) {
                                    deleteCacheFlie(url);
                                }
                            } else if (isParse && mediaInfoTmp.isValid()) {
                                long tempBytes = (long) (preloadSeconds * mediaInfoTmp.getVideoBitrate() / 8f);
                                preLoadDataGet.setMediaInfo(mediaInfoTmp);
                                long start = moovInfoTmp.getMdatOffset();
                                // The end assumes the full wanted play time from the mdat start;
                                // it is then capped by the budget left after the blocks already
                                // cached.
                                long end = tempBytes + start - 1;
                                long mblockBytes = 0;
                                // 已缓存区间大小
                                for (CacheRange cacheRange : info.getElementList()) {
                                    // Adds up cached ranges that do not start at 0, so the probe
                                    // is left out; ranges 9,800,000 to 10,000,000 add 200,000.
                                    if (cacheRange.start != 0) {
                                        mblockBytes += cacheRange.end - cacheRange.start;
                                    }
                                }
                                preLoadDataGet.setRangeStart(start);
                                // With a 512,000 budget and 200,000 already cached away from 0,
                                // the end is capped at 311,999.
                                preLoadDataGet.setRangeEnd(Math.min(end, needPreloadBytes - mblockBytes - 1));
                                preLoadRequest(preLoadDataGet);
                            } else {
                                onInfoMainThread(400, url, "Moov info parse error 1.");
                            }


                        } else if (mediaInfo != null && mediaInfo.isValid()
                                && (rangeStart == moovInfo.getMdatOffset())) { // range请求-2

                            // Final stage: finished once the bytes cached from the mdat start
                            // reach the bytes for the wanted play time.
                            if (rangeOffset - rangeStart < (long) (preloadSeconds * mediaInfo.getVideoBitrate() / 8f)) { // 判断时间bytes
                                LogBridge.logError(LOG_TAG, "preLoadData, onCacheAvailable,-3-, download mdat, -2-: moovInfo：" + "return.");
                            } else {
                                LogBridge.logDebug(LOG_TAG, "preLoadData, onCacheAvailable,-3-, download mdat, -3-: finish limit time.");
                                shutDownPreLoadClient(url);
                                // Code 1 reports the play-time target as met; the listener then
                                // advances the queue.
                                onInfoMainThread(1, url, "");

                            }

                        } else {
                            // None of the stages match, so the client is stopped without posting
                            // an info code.
                            shutDownPreLoadClient(url);

                        }
                    }
                });

                // 开始请求需要缓存
                DownloadOptions option = new DownloadOptions();
                // A download error stops the client and posts code 400, which advances the queue.
                option.setCallback(new DownloadCallback() {
                    @Override
                    public void throwExcepiton(Throwable e) {
                        //网络/下载错误
                        LogBridge.logError(LOG_TAG, "preLoadData, onCacheAvailable,throwExcepiton , 11: " + "url：" + preLoadUrl);
                        shutDownPreLoadClient(preLoadUrl);
                        onInfoMainThread(400, preLoadUrl, "网络/下载错误等原因错误");
                    }
                });

                // No socket is passed, so the data is only written to the cache and never sent to
                // a player.
                client.processRequest(request, null, option);
            }
        } catch (SocketException e) {
            // Client closed the connection, so don't log the stack trace
            LogBridge.logError(LOG_TAG, "preLoadData Closing socket... Socket is closed by client.");
            // A closed socket or a processing failure ends the task with code 400 so the queue
            // does not stall.
            shutDownPreLoadClient(preLoadInfo.getUrl());
            onInfoMainThread(400, preLoadInfo.getUrl(), "网络/下载错误等原因错误");

        } catch (ProxyException | IOException e) {
            onError(new ProxyException("preLoadData Error processing request", e));
            shutDownPreLoadClient(preLoadInfo.getUrl());
            onInfoMainThread(400, preLoadInfo.getUrl(), "网络/下载错误等原因错误");

        } finally {

            LogBridge.logDebug(LOG_TAG, "preLoadData close connections: " + getClientsCount());
        }

    }

    private ProxyClient getPreLoadClients(String mediaUrl) {
        synchronized (preloadClientsLock) {
            // One preload client per URL; repeated stages reuse the map entry until
            // shutDownPreLoadClient removes it.
            ProxyClient PreLoadClient = mPreLoadClientsMap.get(mediaUrl);

            LogBridge.logDebug(LOG_TAG, "getPreLoadClients, url:" + mediaUrl + "_client:" + PreLoadClient);
            if (PreLoadClient == null) {
                PreloadHeaderInjector headerInjector = new PreloadHeaderInjector();
                // Copies the main injector's headers for this URL into a preload-specific
                // injector.
                headerInjector.setHeaders(config.headerInjector.getHeaders(mediaUrl));
                // A separate config that shares the cache directory, naming, disk usage and
                // database with player requests, so preloaded bytes are found by later playback.
                ProxyConfig preloadConfig = new ProxyConfig(config.cacheDirectory, config.fileNameGenerator, config.diskUsage, config.cacheDatabase, headerInjector, config.requestTimeout, config.needCache, config.live);

                PreLoadClient = new ProxyClient(mediaUrl, preloadConfig);
                mPreLoadClientsMap.put(mediaUrl, PreLoadClient);
            }
            return PreLoadClient;
        }
    }

    private ProxyClient getClients(String url, Socket socket) throws ProxyException {
        synchronized (clientsLock) {
            ProxyClient client = mClientsMap.get(socket);
            if (client == null) {
                // One client per socket, so two connections for the same URL get separate clients.
                client = new ProxyClient(url, config);
                CacheListener cacheListener = mCacheListeners.get(url);
                // A listener registered before the connection arrived is attached to the new
                // client here.
                if (cacheListener != null) {
                    client.registerCacheListener(cacheListener);
                }
                mClientsMap.put(socket, client);
            }

            // Records the socket under its URL so that shutdownClients(url) and
            // registerCacheListener can find it.
            HashSet<Socket> sockets = mSockets.get(url);
            if (sockets == null) {
                sockets = new HashSet<>();
                mSockets.put(url, sockets);
            }
            sockets.add(socket);
            return client;
        }
    }

    // 删除缓存文件
    private boolean deleteCacheFlie(String url) {
        // A temporary client built from the main config is used only to delete the URL's cache.
        ProxyClient proxyClient = new ProxyClient(url, config);
        return proxyClient.deleteCache();
    }

    private List<ProxyClient> getClients(String url) throws ProxyException {
        synchronized (clientsLock) {
            List<ProxyClient> clients = new ArrayList<>();
            // With no live clients an empty list is returned, never null.
            if (mClientsMap != null && mClientsMap.size() > 0) {
                Set<Socket> sockets = mSockets.get(url);
                if (null == sockets || sockets.size() <= 0) {
                    LogBridge.logError(LOG_TAG, "getClients(String url), sockets == null || sockets.size() <= 0, return empty clients.");
                    return clients;
                }

                ProxyClient proxyClient;
                for (Socket socket : sockets) {
                    proxyClient = mClientsMap.get(socket);
                    if (null == proxyClient) {
                        continue;
                    }
                    clients.add(proxyClient);
                }
            } else {
                LogBridge.logError(LOG_TAG, "getClients(String url), mClientsMap == null || mClientsMap.size() <= 0, return empty clients.");
            }
            return clients;
        }
    }

    private int getClientsCount() {
        synchronized (clientsLock) {
            int count = 0;
            // Sums each client's own count, which may differ from the number of sockets.
            for (ProxyClient client : mClientsMap.values()) {
                count += client.getClientsCount();
            }
            return count;
        }
    }

    private void releaseSocket(Socket socket) {
        LogBridge.logDebug(LOG_TAG, "releaseSocket socket hashcode : " + socket.hashCode());
        // Input, output and close each catch their own exceptions, so a failing step never skips
        // the later ones.
        closeSocketInput(socket);
        closeSocketOutput(socket);
        closeSocket(socket);
    }

    private void closeSocketInput(Socket socket) {
        try {
            // Skipped when input is already shut, avoiding an exception on a second release.
            if (!socket.isInputShutdown()) {
                socket.shutdownInput();
            }
        } catch (SocketException e) {
            LogBridge.logError(LOG_TAG, "Releasing input stream... Socket is closed by client.");
        } catch (IOException e) {
            onError(new ProxyException("Error closing socket input stream", e));
        }
    }

    private void closeSocketOutput(Socket socket) {
        try {
            // A failure here usually follows the client closing first and is only logged.
            if (!socket.isOutputShutdown()) {
                socket.shutdownOutput();
            }
        } catch (IOException e) {
            LogBridge.logError(LOG_TAG, "Failed to close socket on proxy side: {}. It seems client have already closed connection." + e);
        }
    }

    private void closeSocket(Socket socket) {
        try {
            // Skipped when already closed, so releasing twice is harmless.
            if (!socket.isClosed()) {
                socket.close();
            }
        } catch (IOException e) {
            onError(new ProxyException("Error closing socket", e));
        }
    }

    private void onError(Throwable e) {
        // Errors are only printed and logged; callers carry on.
        e.printStackTrace();
        LogBridge.logError(LOG_TAG, "HttpProxyCacheServer error," + e);
    }

    //所有缓存文件
    public void clearCache() {
        LogBridge.logDebug(LOG_TAG, "clearCache()");
        // With no callback the result is only logged.
        clearCache(null);
    }

    //所有缓存文件
    public void clearCache(final ClearCacheCallback callback) {
        LogBridge.logDebug(LOG_TAG, "clearCache()  ----> clearCacheCallback:" + callback);
        //当前缓存目录
        String path = getCacheDirectoryPath();
        // No directory means the callback is never invoked.
        if (TextUtils.isEmpty(path)) {
            LogBridge.logError(LOG_TAG, "clearCache, cacheDirectory is empty, return.");
            return;
        }

        // Wraps the caller's callback so the download config tables are cleaned after the files
        // are deleted.
        ClearCacheCallback clearCacheCallback = new ClearCacheCallback() {
            @Override
            public void deleteComplete(List<String> failDeleteFilePaths) {
                ConfigDataBase configDataBase = ConfigDataBase.getInstance(mContext);
                // Runs only on completion; on failure the tables are left as they were.
                configDataBase.cleanAllTables();
                LogBridge.logDebug(LOG_TAG, "deleteComplete, deleteDBRowCount:" + config.cacheDatabase.getRowCount()
                        + "  failDeleteFilePaths size:" + failDeleteFilePaths.size());
                if (null != callback) {
                    callback.deleteComplete(failDeleteFilePaths);
                }
            }

            @Override
            public void deleteFail(String errorMsg) {
                LogBridge.logDebug(LOG_TAG, "deleteFail, reason:" + errorMsg);
                if (null != callback) {
                    callback.deleteFail(errorMsg);
                }
            }
        };
        // Deletion is done by the configured DiskUsage, which reports back through the wrapper.
        config.diskUsage.clearCache(new File(path), clearCacheCallback);
    }

    //当前缓存路径
    public String getCacheDirectoryPath() {
        LogBridge.logDebug(LOG_TAG, "getCacheDirectoryPath()");
        // Returns an empty string instead of throwing when nothing is configured.
        if (config == null) {
            LogBridge.logError(LOG_TAG, "getCacheDirectoryPath, config is null, return empty.");
            return "";
        }

        if (config.cacheDirectory == null) {
            LogBridge.logError(LOG_TAG, "getCacheDirectoryPath, cacheDirectory is null, return empty.");
            return "";
        }
        return config.cacheDirectory.getAbsolutePath();
    }

    public void enableAutoResolution(boolean enableAuto) {
        mM3u8Warp = enableAuto;
        LogBridge.logDebug(LOG_TAG, "enableAutoResolution, enableAuto:" + enableAuto);
        // Attaches or detaches the speed callback on the shared options used by all later player
        // requests.
        mInternalConfig.setSpeedListener(enableAuto ? mInterneSpeedCallback : null);
        // Clearing the sample makes dealwithM3u8Url treat speed as invalid until a fresh sample
        // arrives.
        mNetworkSpeed = -1;
        mNetWorkSpeedChanedMillis = -1;
    }

    public void setPreloadConfig(float seconds, long bytes) {
        // Applies only to URLs queued afterwards; entries already queued keep their own values.
        this.preloadBytes = bytes;
        this.preloadSeconds = seconds;
        LogBridge.logDebug(LOG_TAG, "setPreloadConfig, preloadBytes:" + this.preloadBytes
                + ", preloadSeconds:" + this.preloadSeconds);
    }

    //下一个请求
    private void preloadDataNext(String url) {
        synchronized (mPreLoadDataMapLock) {
            // Removing first makes repeated calls for one URL harmless.
            mPreLoadDataMap.remove(url);
            // When the finished URL is not the running one, the running task goes on and nothing
            // new starts.
            if (!TextUtils.equals(url, mPreloadHeadUrl)) { // 非当前执行的地址，当前任务继续
                return;
            }
            if (mPreLoadDataMap.size() <= 0) { // 队列已空
                return;
            }
            // The oldest remaining entry in insertion order becomes the new head.
            Map.Entry<String, PreLoadInfo> entry = mPreLoadDataMap.entrySet().iterator().next();
            PreLoadInfo preloadInfo = entry.getValue();
            mPreloadHeadUrl = preloadInfo.getUrl();
            // Code 0 reports that this URL has started; it is not in the listener's set of codes
            // that advance the queue.
            onInfoMainThread(0, preloadInfo.getUrl(), "");
            preLoadRequest(preloadInfo);
        }

    }

    //通过预加载池遍历下载
    public void addPreloadUrl(String url) {
        // preloadSeconds is narrowed to long here, so 2.5 seconds is stored as 2.
        preLoad(url, (long) preloadSeconds, preloadBytes);
    }

    private void preLoad(String url, long preloadSeconds, long preloadBytes) {
        LogBridge.logDebug(LOG_TAG, "addPreloadUrl, url:" + url);
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // With file caching off there is nothing to preload into, so code 400 is posted.
        if (!config.needCache) {
            LogBridge.logError(LOG_TAG, "addPreloadUrl, url:" + url + "，not use cache，return.");
            onInfoMainThread(400, url, "proxy don't use file cache!!");
            return;
        }
        int size;
        synchronized (mPreLoadDataMapLock) {
            size = mPreLoadDataMap.size();//预加载池数量

            // With the default limit of 20, the 21st pending URL is rejected with code 400.
            if (size >= maxPreloadQueueSize) {
                LogBridge.logError(LOG_TAG, "addPreloadUrl, url:" + url + "，out of maxPreloadQueueSize，return.");
                onInfoMainThread(400, url, "预加载请求队列 > " + maxPreloadQueueSize + "个, 预加载数量过多.");
                return;
            }

            // A URL already queued or running is not added twice; code 3 is posted instead.
            PreLoadInfo preLoadData = mPreLoadDataMap.get(url);
            if (preLoadData != null) {
                LogBridge.logError(LOG_TAG, "addPreloadUrl, url:" + url + "，this url is loading, return.");
                onInfoMainThread(3, url, "");
                return;
            }
            // The probe range ends at 102,399, one less than the probe size.
            preLoadData = new PreLoadInfo(url, preloadSeconds, preloadBytes, PRELOAD_PROBE_SIZE - 1);
            mPreLoadDataMap.put(url, preLoadData);
            LogBridge.logDebug(LOG_TAG, "addPreloadUrl, url:" + url + "，add prload map success.");
            // Only a URL added to an empty queue starts at once; the rest wait for
            // preloadDataNext.
            if (size <= 0) { //无需等待
                mPreloadHeadUrl = url;
                onInfoMainThread(0, preLoadData.getUrl(), "");
                preLoadRequest(preLoadData);
            }
        }

    }

    private void preLoadRequest(PreLoadInfo preLoadData2) {
        synchronized (mPreLoadDataMapLock) {
            final String url = preLoadData2.getUrl();
            PreLoadInfo preLoadData = mPreLoadDataMap.get(url);
            // An entry removed before its request could run is skipped and the queue is advanced.
            if (preLoadData == null) {
                LogBridge.logError(LOG_TAG, "preLoadRequest preLoadData2 == null,return. preLoadData:" + preLoadData2);
                preloadDataNext(url);
                return;
            }
        }
        // Submitted outside the lock; the single-thread executor runs queued stages one after
        // another.
        PreLoadDataProcessorRunnable preLoadDataProcessorRunnable = new PreLoadDataProcessorRunnable(preLoadData2);
        // 提交保证同时只下载一个任务
        preLoadProcessor.submit(preLoadDataProcessorRunnable);
    }

    //外界手动移除某个预加载
    public void removePreloadUrl(String url) {
        LogBridge.logDebug(LOG_TAG, "removePreloadUrl, url:" + url);
        if (TextUtils.isEmpty(url)) {
            return;
        }

        synchronized (mPreLoadDataMapLock) {
            // Unknown URLs return without posting anything.
            PreLoadInfo preLoadData = mPreLoadDataMap.remove(url);
            if (preLoadData == null) {
                LogBridge.logError(LOG_TAG, "removePreloadUrl, url:" + url + ", preLoadData == null, return.");
                return;
            }
        }
        // Stops any running download for the URL after its entry is gone, so a late callback also
        // finds no entry.
        shutDownPreLoadClient(url);
        LogBridge.logDebug(LOG_TAG, "removePreloadUrl, url:" + url + ", remove success.");
        // Code 4 makes the listener call preloadDataNext, which starts the next entry when this
        // URL was the head.
        onInfoMainThread(4, url, "");

    }

    public
    void removeALLPreload() {
        LogBridge.logDebug(LOG_TAG, "removeALLPreload");
        synchronized (mPreLoadDataMapLock) {
            // Iterates a copy because removePreloadUrl removes from the live map; the lock is
            // reentrant, so the nested calls do not block.
            Map<String, PreLoadInfo> slaveMap = new LinkedHashMap<>();
            slaveMap.putAll(mPreLoadDataMap);
            Set<String> keySet = slaveMap.keySet();
            for (String url : keySet) {
                removePreloadUrl(url);
            }
            slaveMap.clear();
        }
    }

    //关闭预加载 client
    private void shutDownPreLoadClient(String url) {
        synchronized (preloadClientsLock) {
            // Removal and shutdown happen together under the lock, so the next getPreLoadClients
            // for this URL creates a fresh client.
            ProxyClient proxyClient = mPreLoadClientsMap.remove(url);
            LogBridge.logError(LOG_TAG, "shutDownPreLoadClient, url:" + url + "_client:" + proxyClient);
            if (proxyClient != null) {
                proxyClient.shutdown();
            }
        }
    }

    /**
     * @param listener 注册预加载接口
     */
    public void registerOnPreLoadInfoListener(OnPreLoadInfoListener listener) {
        // Only one external listener is kept; a new one replaces the old.
        mPreLoadInfoListener = listener;
        LogBridge.logDebug(LOG_TAG, "registerOnPreLoadInfoListener() ---> preLoadListener:" + listener);
    }

    public void setAutoDeletePreloadErrorFile(boolean auto) {
        this.autoDeletePreloadErrorFile = auto;
        LogBridge.logDebug(LOG_TAG, "setAutoDeletePreloadErrorFile, autoDeletePreloadErrorFile:" + auto);
    }

    public void setMaxPreloadQueueSize(int maxLength) {
        // Applies to later additions; a queue already longer than the new limit is not trimmed.
        this.maxPreloadQueueSize = maxLength;
        LogBridge.logDebug(LOG_TAG, "setMaxPreloadQueueSize, maxPreloadQueueSize:" + maxLength);
    }

    private void onInfoMainThread(final int infoId, final String url, final String info) {
        // Posted to the main looper and always passed through mOnPreLoadInfoListener, so the queue
        // advances even without an external listener.
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                mOnPreLoadInfoListener.onInfo(infoId, url, info);
            }
        });
    }

    /**
     * Carries one queued stage into the single-thread preload executor.
     */
    private final class PreLoadDataProcessorRunnable implements Runnable {
        private PreLoadInfo preLoadInfo;

        public PreLoadDataProcessorRunnable(PreLoadInfo preLoadInfo) {
            this.preLoadInfo = preLoadInfo;
        }

        @Override
        public void run() {
            preLoadData(preLoadInfo);
        }
    }

    // 等待新连接
    private final class WaitRequestsRunnable implements Runnable {
        /**
         * Counted down by the accept thread so initServerSocket knows it has started.
         */
        private final CountDownLatch startSignal;

        public WaitRequestsRunnable(CountDownLatch startSignal) {
            this.startSignal = startSignal;
        }

        @Override
        public void run() {
            // Counted down before the first accept blocks, releasing initServerSocket.
            startSignal.countDown();
            waitForRequest();
        }
    }

    /**
     * 处理新连接
     */
    private final class SocketProcessorRunnable implements Runnable {
        private final Socket socket;

        /**
         * Keeps the accepted socket for the four-thread pool.
         */
        public SocketProcessorRunnable(Socket socket) {
            this.socket = socket;
        }

        @Override
        public void run() {

            LogBridge.logDebug(LOG_TAG, "processSocket, socket hashcode :" + socket.hashCode());
            processSocket(socket);

        }
    }

    /**
     * 处理请求数据
     */
    private final class SocketDataProcessorRunnable implements Runnable {
        private final Socket socket;
        private final HttpRequest request;
        private final String url;

        /**
         * Carries the socket, parsed request and resolved URL into the cached pool.
         */
        public SocketDataProcessorRunnable(Socket socket, HttpRequest httpRequest, String url) {
            this.socket = socket;
            this.request = httpRequest;
            this.url = url;
        }

        @Override
        public void run() {

            LogBridge.logDebug(LOG_TAG, "processSocketData, socket hashcode:" + socket.hashCode());
            processSocketData(socket, request, url);
        }
    }

    //网络状态
    com.zenvelor.videocache.internalinterface.NetworkChecker mNetworkStatus = new com.zenvelor.videocache.internalinterface.NetworkChecker() {
        @Override
        public boolean isNetworkAvailable() {
            // Lets downloads query connectivity through the server's own check.
            return HttpProxyCacheServer.this.isNetworkAvailable();
        }
    };

    private OnPreLoadInfoListener mOnPreLoadInfoListener = new OnPreLoadInfoListener() {
        @Override
        public void onInfo(int errorCode, String url, String msg) {
            // The external listener is told first; the queue is then advanced in the same
            // main-thread call.
            if (null != mPreLoadInfoListener) {
                mPreLoadInfoListener.onInfo(errorCode, url, msg);
                LogBridge.logDebug(LOG_TAG, "mOnPreLoadInfoListener onInfo infoId:" + errorCode + ", url:" + url + ", errorMsg:" + msg);
            }

            // Codes 1, 2, 4, 400, 401 and 402 end the current URL's preload and call
            // preloadDataNext; 0 and 3 do not.
            switch (errorCode) {

                case 1:
                case 2:
                case 4:
                case 400:
                case 401:
                case 402:
                    preloadDataNext(url);
                    break;

            }
        }
    };
    InternetSpeedCallback mInterneSpeedCallback = new InternetSpeedCallback() {
        @Override
        public void onInternetSpeedChanged(float currentSpeedKBs) {
            // Stores the sample and its time, which dealwithM3u8Url uses to judge whether the
            // speed is still within the 3,600,000 ms window.
            mNetworkSpeed = currentSpeedKBs;
            mNetWorkSpeedChanedMillis = SystemClock.elapsedRealtime();
            LogBridge.logDebug(LOG_TAG, "onInternetSpeedChanged, mNetworkSpeed kb/s:" + mNetworkSpeed / 1024f);
        }

    };

    public interface EncrytionCallback<T> {
        /**
         * Called with the URL to obtain its encryption data.
         */
        T obtionEncrytionData(String url);
    }

    public interface ClearCacheCallback {
        /**
         * Receives the paths that could not be deleted; the list is not null when clearCache's
         * wrapper logs its size.
         */
        void deleteComplete(List<String> failDeleteFilePaths);

        void deleteFail(String errorMsg);
    }

    private EncryptionExtraProvider mEncryptionInterface = new EncryptionExtraProvider() {

        @Override
        public String getEncrytionExtra(String url, boolean hasHeader) {
            EncryptionCache encryption;
            // Only the reference is read under the lock; the extra is fetched outside it, and an
            // empty string is returned when no encryption is set up.
            synchronized (ENCRYPTION_LOCK) {
                encryption = mEncryption;
                if (encryption == null) {
                    return "";
                }
            }
            String data = encryption.getEncrytionExtra(url, hasHeader);
            LogBridge.logDebug(LOG_TAG, "openConnection encry, getEncrytionExtra:" + url + " encrytionExtra:" + data);
            return data;
        }
    };


    /**
     * Collects cache, naming, header, timeout, caching and live settings; build() starts the
     * server straight away.
     */
    public static final class Builder {

        private File cacheDirectory;
        private FileNameGenerator fileNameGenerator;
        //默认最大缓存 512M
        private DiskUsage diskUsage;
        private CacheDatabase cacheDatabase;
        //       默认DefaultHeaderInjector
        private HeaderInjector headerInjector;
        //        网络请求超时
        private long requestTimeout = -1;
        //        是否使用本地缓存
        private boolean needCache = true;
        /**
         * 是否为直播流处理
         * true:直播流，false:m3u8 视频点播
         */
        private boolean live = false;

        public Builder(Context context) {
            // Sets the static context that isNetworkAvailable and clearCache use.
            mContext = context;
            cacheDatabase = CacheDatabaseFactory.create(context);
            cacheDirectory = CacheDirectories.getCacheDirectory(context);
            // 512 * 1024 * 1024 = 536,870,912 bytes by default.
            diskUsage = new FileSizeLimitedCache(512L * 1024 * 1024);
            fileNameGenerator = new UrlHashFileNameGenerator();
            headerInjector = new DefaultHeaderInjector();

//            默认下载配置
            requestTimeout = 10000;
            // Caching on and live off unless changed by the setters below.
            needCache = true;
            live = false;
        }

        public Builder cacheDirectory(File cacheDirectory) {
            this.cacheDirectory = Preconditions.checkNotNull(cacheDirectory);
            return this;
        }

        public Builder fileNameGenerator(FileNameGenerator fileNameGenerator) {
            this.fileNameGenerator = Preconditions.checkNotNull(fileNameGenerator);
            return this;
        }

        public Builder maxCacheSize(long maxSize) {
            // maxCacheSize, maxCacheFilesCount and diskUsage all replace the same field, so
            // whichever is called last wins.
            this.diskUsage = new FileSizeLimitedCache(maxSize);
            return this;
        }

        public Builder requestTimeout(long timeout) {
            this.requestTimeout = timeout;
            return this;
        }

        public Builder needCache(boolean needCahce) {
            this.needCache = needCahce;
            return this;
        }

        public Builder maxCacheFilesCount(int maxCount) {
            diskUsage = new FileCountLimitedCache(maxCount);
            return this;
        }

        //       配置使用来控制filecahe 的删除规则
        public Builder diskUsage(DiskUsage diskUsage) {
            this.diskUsage = Preconditions.checkNotNull(diskUsage);
            return this;
        }

        public Builder headerInjector(HeaderInjector headerInjector) {
            this.headerInjector = Preconditions.checkNotNull(headerInjector);
            return this;
        }

        /**
         * @param live 是否为直播流处理 true:直播流，false:m3u8/mp4 视频点播
         */
        public Builder live(boolean live) {

            this.live = live;
            return this;
        }

        /**
         * Building opens the server socket and starts the accept thread at once.
         */
        public HttpProxyCacheServer build() {
            ProxyConfig proxyConfig = buildConfig();
            LogBridge.logDebug(LOG_TAG, "HttpProxyCacheServer,config:" + proxyConfig);
            return new HttpProxyCacheServer(proxyConfig);
        }

        /**
         * Each call builds a new ProxyConfig that shares the builder's database, disk usage and
         * generator objects.
         */
        private ProxyConfig buildConfig() {
            LogBridge.logInfo(LOG_TAG, "视频缓存当前版本:4.2.0.4");
            return new ProxyConfig(cacheDirectory, fileNameGenerator, diskUsage, cacheDatabase, headerInjector, requestTimeout, needCache, live);
        }
    }

    public List<String> getSupportEncryptionTypeList() {

        // Delegates to EncryptType and logs the result.
        List<String> list = EncryptType.getSupportEncryptionTypeList();
        LogBridge.logDebug(LOG_TAG, "getSupportEncryptionTypeList() ---> result:" + list.toString());
        return list;

    }

    public String getSupportEncryptionVersion() {
        // Delegates to EncryptType and logs the result.
        String version = EncryptType.getSupportEncryptionVersion();
        LogBridge.logDebug(LOG_TAG, "getSupportEncryptionVersion() ---> result:" + version);
        return version;
    }

    public <T> String getProxyUrl(String url,
                                  EncrytionCallback<T> encrytion) {
        // Registers the callback with no extra value.
        return getProxyUrl(url, null, encrytion);
    }

    public <T> String getProxyUrl(String url, T t,
                                  EncrytionCallback<T> encrytion) {

        // Registration and URL creation run under ENCRYPTION_LOCK; the lock is reentrant, so the
        // nested setEncryptionScheme does not block.
        synchronized (ENCRYPTION_LOCK) {

            if (mEncryption == null) {
                mEncryption = new EncryptionCache<>();
            }
            mEncryption.putCallback(url, encrytion, t);

            EncrytionScheme scheme2 = null;
            // Live configs get the live scheme; all others get the MP4 scheme.
            if (config.live) {
                scheme2 = new LiveEncrytionScheme();
            } else {
                scheme2 = new Mp4EncryptionScheme();
            }
            setEncryptionScheme(url, scheme2);
            // Returns a proxy URL, or a file URI if the file is already fully cached.
            return getProxyUrl(url);
        }

    }

    public <T> void setEncryptionScheme(
            final String url, EncrytionScheme<T> scheme) {

        LogBridge.logDebug(LOG_TAG, "setEncryptionScheme() ---> url: " + url + "  ,scheme:" + scheme.toString());

        synchronized (ENCRYPTION_LOCK) {

            if (mEncryption == null) {
                mEncryption = new EncryptionCache<>();
            }
            // Keyed by URL, so a later call for the same URL replaces its scheme.
            mEncryption.putScheme(url, scheme);

            // The flag lives on the shared config, so preLoad rejects every URL afterwards and
            // clients built later do not cache files.
            config.needCache = false;  //加密下载url不缓存文件
        }

    }

    public void setUnlimitedLoading(boolean unlimited) {

        mUnlimitedLoading = unlimited;
        // -1 when unlimited, 0 otherwise.
        mRetryTime = unlimited ? -1 : 0;
        // Written to the shared options, so it affects player requests that start after the call.
        if (mInternalConfig != null) {
            mInternalConfig.setStartOffset(mRetryTime);
        }

        LogBridge.logDebug(LOG_TAG, "setHttpRetryTime :" + mRetryTime);

    }
}
