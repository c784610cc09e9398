/*
 * Keeps one shared downloader and disk cache for images and other files fetched over HTTP. init
 * must run before getInstance; it builds the instance, and the constructor creates the cache
 * directory and a pooled, thread-safe HttpClient. loadBitmap and fetchBitmap either decode a 200
 * response straight into a Bitmap or pass the body to storeStream. storeStream writes the body
 * under a key built from the URI's path and query. isCached, getCachePath and getCacheFile rebuild
 * that key to find the file, and getCacheCapacity measures the cache directory and then empties
 * it.
 */
package com.dortefen.loginsdk.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.login.LoginConstant;
import com.dortefen.loginsdk.login.network.toolbox.TlsSocketFactory;
import com.dortefen.loginsdk.utils.deviceinfo.StorageSizeUtils;
import com.dortefen.loginsdk.utils.LogUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import javax.net.ssl.SSLContext;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/** 
 * 本地化缓存工具类
 */
@Deprecated
 public class ImageLoaderUtils {

    public static final int TYPE_IMAGE = 9;
    public static final int TYPE_AVATAR = 10;
    public static final int TYPE_PHOTO = 11;

    /**
    * 单例
    */
    private static ImageLoaderUtils instance;
    /**
     * 缓存路径
     */
    private File cacheDir;
    /** 
     * 磁盘状态标志
     */
    public DiskState diskState;

    private static final int DEFAULT_TIMEOUT_SECONDS = 10; // 默认超时时间：10秒
    private static final String DOWNLOAD_SUFFIX = ".download";
    /**
     * 媒体文件扫描标识符
     */
    private static final String NOMEDIA_FILE = ".nomedia";
    /**
     * Built once in the constructor and shared by every request from this instance; its connection
     * pool also backs execute and getCookies.
     */
    private HttpClient httpClient;

    private static final String TAG = LogUtil.makeLogTag(ImageLoaderUtils.class);
    /**
     * 获取当前实例
     */
    public static ImageLoaderUtils getInstance() {
        // Fails fast when init has not run yet, instead of returning null.
        if (instance == null) {
            throw new RuntimeException("the ImageLoaderUtils is null");
        }

        return instance;
    }

    /**
     * Each call replaces the singleton, so any File or client obtained from an earlier instance
     * keeps pointing at the old state. If reading the storage state throws, the value stays
     * "removed" and the not-mounted branch is taken.
     */
    public static void init(Context context) {
        String cardState = "removed";
        try {
            cardState = Environment.getExternalStorageState();
        } catch (Exception e) {
        }
        if (Environment.MEDIA_MOUNTED.equals(cardState)) {
            instance = new ImageLoaderUtils(context, DiskState.InternalDisk);
        } else {
            File internalCacheDir = context.getFilesDir();
            long innerAvailableSize = StorageSizeUtils.getAvailableSize(internalCacheDir);
            if (innerAvailableSize > 500L) {
                instance = new ImageLoaderUtils(context, DiskState.InternalDisk);
            } else {
                instance = new ImageLoaderUtils(context, DiskState.InternalDisk);
            }
        }
    }

    /**
     * 获取缓存容量大小,并清除缓存内数据
     */
    public double getCacheCapacity(Context context) {
        // Reports the size before clearing, so the value returned is what was just deleted.
        // Afterwards the directory and its .nomedia entry are recreated, so the cache paths stay
        // usable.
        double cacheMemoryCapacity = 0;

        cacheMemoryCapacity = StorageSizeUtils.getDirSizeInMB(cacheDir);
        LOGGER.d(TAG, "Cache capability : " + cacheMemoryCapacity + "MB");
        deleteRecursively(cacheDir);
        ensureDirExists(cacheDir);
        ensureNoMediaFile(cacheDir);

        return cacheMemoryCapacity;
    }

    private ImageLoaderUtils(final Context context, DiskState diskState) {
        this.diskState = diskState;

        // ExternalDisk roots the cache at the external storage directory; InternalDisk roots it at
        // the app's files directory.
        final File baseDir = diskState == DiskState.InternalDisk ? context.getFilesDir()
                : Environment.getExternalStorageDirectory();
        httpClient = createHttpClient(DEFAULT_TIMEOUT_SECONDS);

        final File newCacheDir = new File(baseDir, LoginConstant.MP3_STORAGE);

        ensureDirExists(newCacheDir);
        ensureNoMediaFile(newCacheDir);

        // Assigned only after the directory has been prepared, so cacheDir is never seen before it
        // exists.
        cacheDir = newCacheDir;
    }

    /**
     * 新建HttpClient连接
     *
     * @param timeoutSeconds
     * @return
     */
    public static HttpClientBase createHttpClient(int timeoutSeconds) {

        // Plain sockets serve port 80 and TLS sockets serve 443, so a URL with any other scheme
        // has no registered Scheme and cannot be executed.
        SchemeRegistry schemeRegistry = new SchemeRegistry();
        schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        // 添加HTTPS
        TlsSocketFactory sslSocketFactory = createSslSocketFactory();
        schemeRegistry.register(new Scheme("https", sslSocketFactory, 443));
        HttpParams params = createHttpParams(timeoutSeconds); // 获取默认Client参数
        // With redirects off, a 3xx response comes back as is. fetchBitmap and loadBitmap then
        // treat it like any non-200 status and return null.
        HttpClientParams.setRedirecting(params, false); // 禁止自动重定向
        // The thread-safe manager lets the single client be shared by callers on different
        // threads, within the pool limits set in createHttpParams.
        ThreadSafeClientConnManager connManager = new ThreadSafeClientConnManager(params, schemeRegistry);
        HttpClientBase httpClient = new ThreadSafeHttpClient(connManager, params);// 采用多线程方式连接
        return httpClient;
    }

    /**
     * @param timeout (单位：秒)
     */
    private static final HttpParams createHttpParams(int timeout) {
        // Seconds are converted to milliseconds here: the default 10 gives 10000 ms for both
        // connect and read. Waiting for a pooled connection is capped at 1000 ms, and the pool
        // holds at most 128 connections in total and 32 per route.
        final HttpParams params = new BasicHttpParams();

        // Turn off stale checking.
        HttpConnectionParams.setStaleCheckingEnabled(params, false);
        // Set the specified connection timeout
        HttpConnectionParams.setConnectionTimeout(params, timeout * 1000);
        // Set the specified socket read timeout
        HttpConnectionParams.setSoTimeout(params, timeout * 1000);
        // Sets the socket buffer size
        HttpConnectionParams.setSocketBufferSize(params, 8192);
        // Disable Nagle's algorithm.
        HttpConnectionParams.setTcpNoDelay(params, true);
        // set the timeout in milliseconds for obtaining a connection from the pool.
        ConnManagerParams.setTimeout(params, 1000);
        // set the maximum total connections numbers.
        ConnManagerParams.setMaxTotalConnections(params, 128);
        // set the maximum connections numbers per route.
        ConnManagerParams.setMaxConnectionsPerRoute(params, new ConnPerRouteBean(32));
        return params;
    }

    /**
     * 创建Http安全连接
     *
     * @return
     */
    private static TlsSocketFactory createSslSocketFactory() {
        SSLContext sslcontext = null;

        try {
            // Passing null key managers, trust managers and random source to init makes the
            // platform defaults apply.
            sslcontext = SSLContext.getInstance("TLS");
        } catch (NoSuchAlgorithmException e) {
            LOGGER.e(TAG, e.getMessage(), e);
        }

        try {
            // default trust managers validate the server certificate chain
            sslcontext.init(null, null, null);
        } catch (KeyManagementException e) {
            LOGGER.e(TAG, e.getMessage(), e);
        }

        TlsSocketFactory sf = new TlsSocketFactory(sslcontext.getSocketFactory());
        sf.setVerifier(TlsSocketFactory.DEFAULT_VERIFIER);
        return sf;
    }

    /**
     * 获取缓存文件目录
     *
     * @return dir
     */
    public File getCacheDir() {
        return cacheDir;
    }

    /**
     * Recreates the directory if something removed it after construction; it does not add the
     * .nomedia entry.
     */
    public void ensureCacheDir() {
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    /**
     * 执行请求
     *
     * @param request
     * @return
     * @throws IOException
     */
    HttpResponse execute(HttpRequestBase request) throws IOException {
        try {
            // Closing expired pooled connections before each request keeps stale sockets from
            // being handed out.
            httpClient.getConnectionManager().closeExpiredConnections();
            return httpClient.execute(request);
        } catch (UnknownHostException e) {
            // The original exception is replaced by one whose message is meant for display, so the
            // host name is not kept.
            throw new UnknownHostException("网络有问题，请重试");
        } catch (IOException ioex) {
            // Prevent leak
            request.abort();
            throw ioex;
        }

    }

    /**
     * 获取网络图片
     * @param httpPost
     * @return
     */
    public Bitmap fetchBitmap(HttpGet httpPost) {
        // The stream is opened only on a 200 response and is always closed in finally, even when
        // the method returns early.
        InputStream in = null;
        Bitmap bitmap = null;
        try {
            LOGGER.d("58", "AppApiRequest: ");
            HttpResponse httpResponse = httpClient.execute(httpPost);

            int status = httpResponse.getStatusLine().getStatusCode();
            if (status == 200) {
                HttpEntity entity = httpResponse.getEntity();
                in = entity.getContent();
                // decodeStream returns null when the body is not a decodable image, so a 200 can
                // still yield null.
                bitmap = BitmapFactory.decodeStream(in);
                return bitmap;
            }

            // The error body is consumed so that its pooled connection can be reused; the method
            // then returns null.
            HttpEntity errorEntity = httpResponse.getEntity();
            if (errorEntity != null) {
                errorEntity.consumeContent();
            }
            return null;
        } catch (IllegalArgumentException e) {
            LOGGER.d("network", "IllegalArgumentException", e);
            // not much to do
        } catch (IOException e) {
            LOGGER.d("network", "IOException", e);
            // not much to do
        } catch (Exception e) {
            LOGGER.d("network", "Exception=" + e);
            // not much to do
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // not much to do
                }
            }
        }
        // Reached only after an exception, when bitmap is still null.
        return bitmap;
    }

    public List<Cookie> getCookies() {
        // The cast requires the client to be an AbstractHttpClient, otherwise a ClassCastException
        // is thrown. The list comes from the client's cookie store, so it holds the cookies
        // gathered by all earlier requests on this client.
        List<Cookie> cookies = ((AbstractHttpClient) httpClient).getCookieStore().getCookies();
        StringBuilder cookieStr = new StringBuilder();
        for (Cookie cookie : cookies) {
            String key = cookie.getName();
            String value = cookie.getValue();
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                cookieStr.append(key + "=");
                cookieStr.append(value + ";");
            }
        }
        return cookies;
    }

    /**
     *
     * @param uri
     * @return
     */
    public Bitmap loadBitmap(Uri uri, boolean cache) {
        // With cache true, a 200 body goes to storeStream and the method returns null even on
        // success; only cache false gives back a decoded Bitmap.
        InputStream in = null;
        Bitmap bitmap = null;
        try {
            LOGGER.d("58", "Requesting: " + uri);
            // Uses httpClient.execute directly rather than execute(), so expired connections are
            // not closed first and the request is not aborted on IOException.
            HttpGet httpPost = new HttpGet(uri.toString());
            HttpResponse httpResponse = httpClient.execute(httpPost);
            int status = httpResponse.getStatusLine().getStatusCode();
            if (status == 200) {
                HttpEntity entity = httpResponse.getEntity();
                in = entity.getContent();
                if (cache) {
                    // store in the cache
                    storeStream(buildCacheKey(uri), in);
                } else {
                    // load it into bitmap factory

                    bitmap = BitmapFactory.decodeStream(in);

                }
                LOGGER.d("58", "Request successful: " + uri);
            } else {
                bitmap = null;
                HttpEntity errorEntity = httpResponse.getEntity();
                if (errorEntity != null) {
                    errorEntity.consumeContent();
                }
            }

        } catch (IllegalArgumentException e) {
            LOGGER.d("network", "IllegalArgumentException", e);
            // not much to do
        } catch (IOException e) {
            LOGGER.d("network", "IOException", e);
            // not much to do
        } catch (Exception e) {
            LOGGER.d("network", "Exception=" + e);
            // not much to do
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // not much to do
                }
            }
            LOGGER.d("58", "Request finished: " + uri);
        }
        return bitmap;
    }

    /**
     *
     * @param uri
     */
    public void cacheImage(Uri uri) {
        // The decoded result is never wanted here; the call is made only for the side effect of
        // writing the file.
        loadBitmap(uri, true);
    }

    /**
     *
     * @param key
     * @param in
     */
    public void storeStream(String key, InputStream in) {
        LOGGER.d("58", "store: " + key);
        InputStream source = new BufferedInputStream(in);
        // The body is written to key + ".download" and renamed to key only after the whole stream
        // has been copied. A partial download therefore never shows up under the name that
        // isCached checks.
        File temp = getCacheFile(key + DOWNLOAD_SUFFIX);
        FileOutputStream outstream = null;
        BufferedOutputStream bufferedOutstream = null;
        try {
            outstream = new FileOutputStream(temp);
            bufferedOutstream = new BufferedOutputStream(outstream);
            byte[] chunk = new byte[2048];
            int count;
            int length = 0;
            // Reads 2048 bytes at a time. Interrupting the thread stops the copy at the next chunk
            // and sends control to the IOException handler, which deletes the temporary file.
            while ((count = source.read(chunk)) > 0) {
                if (Thread.currentThread().isInterrupted()) {
                    bufferedOutstream.close();
                    throw new IOException("the download is canceled!");
                }
                bufferedOutstream.write(chunk, 0, count);
                length += count;
            }
            bufferedOutstream.close();
            // The directory is recreated before the rename in case it was removed while the
            // download was running.
            ensureDirExists(this.cacheDir);
            temp.renameTo(getCacheFile(key));

            LOGGER.d("network", "store complete: " + key);
        } catch (IOException e) {
            LOGGER.d("network", "store failed to store: " + key, e);
            // we couldn't store, strange
            if (bufferedOutstream != null) {
                try {
                    bufferedOutstream.close();
                } catch (IOException e1) {
                    // may already be closed, no big deal
                }
            }
            if (temp.exists()) {
                temp.delete();
            }
        } catch (Exception e) {
            LOGGER.d("network", "store failed to store: " + key, e);
            // we couldn't store, strange
            if (bufferedOutstream != null) {
                try {
                    bufferedOutstream.close();
                } catch (IOException e1) {
                    // may already be closed, no big deal
                }
            }
        } finally {
            // StreamCloser is also handed streams that may already be closed or null at this
            // point.
            StreamCloser.close(bufferedOutstream, outstream);
        }
    }

    /**
     *
     * @param uri
     * @return
     */
    public boolean isCached(Uri uri) {
        // True only once storeStream has finished its rename, because the temporary .download name
        // is different.
        return getCacheFile(buildCacheKey(uri)).exists();
    }

    /**
     *
     * @param uri
     * @return
     */
    public String getCachePath(Uri uri) {

        // Builds the same path as getCacheFile(buildCacheKey(uri)), returned as a string.
        return cacheDir.toString() + File.separator + buildCacheKey(uri);
    }

    /**
     *
     * @param uri
     * @return
     */
    private String buildCacheKey(Uri uri) {
        // Encoding turns the path and query into one file name with no separators. For example,
        // path /a/b.png with query x=1 gives "%2Fa%2Fb.png%3Fx%3D1". With no query, getQuery
        // returns null and the key ends in "%3Fnull".
        return uri == null ? null : Uri.encode(uri.getPath() + "?" + uri.getQuery());
    }

    /**
     *
     * @param dir
     */
    private static final void ensureDirExists(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     *
     * @param dir
     */
    private static final void ensureNoMediaFile(File dir) {
        // Uses mkdirs, so the .nomedia entry is created as a directory inside dir.
        File nomedia = new File(dir, NOMEDIA_FILE);
        if (!nomedia.exists()) {
            nomedia.mkdirs();
        }
    }

    /**
     *
     * @param key
     * @return
     */
    public File getCacheFile(String key) {
        return new File(cacheDir.toString() + File.separator + key);
    }

    /**
     * delete directory recursively
     *
     * @param file
     */
    public static void deleteRecursively(File file) {
        // Deletes children first, because File.delete does not remove a non-empty directory. When
        // listFiles returns null, it still tries to delete the directory itself.
        if (file.isFile()) {
            file.delete();
        } else if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null || files.length == 0) {
                file.delete();
            } else {
                for (int i = 0; i < files.length; i++) {
                    deleteRecursively(files[i]);
                }

                file.delete();
            }
        }
    }

    /**
     * 磁盘状态
     */
    public enum DiskState {
        /**
         * Read only by the constructor, to choose the base directory for the cache.
         */
        ExternalDisk,
        InternalDisk
    }

}
