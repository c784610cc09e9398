/*
 * Serves web resources from a local disk cache and fills that cache with background downloads.
 * Each URL is stored as a file named by MD5Utils.encode(url) in the directory from
 * FileUtil.getCachePath, using the context held by WebViewCacheManager, so that manager must be
 * initialised first. Its init runs an expiry scan that deletes old files and lists the fresh ones
 * in cachedList. A download writes a ".tmp" file, renames it and only then lists the name. Lookups
 * serve a file only when it is both listed and non-empty.
 */
package com.ralbevex.cache.manager;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebResourceResponse;

import com.ralbevex.cache.util.FileUtil;
import com.ralbevex.cache.util.MD5Utils;
import com.ralbevex.cache.util.RegexUtil;
import com.cache.ThreadPoolManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class WebResourceCacheManager {

    private String TAG = WebResourceCacheManager.class.getSimpleName();
    /**
     * With int arithmetic this is 604,800,000 ms, which still fits below the int limit of
     * 2,147,483,647.
     */
    private long SOURCE_EXPIRED_TIME = 7 * 24 * 60 * 60 * 1000;//缓存过期时间, 默认7天

    private static final WebResourceCacheManager INSTANCE = new WebResourceCacheManager();

    /**
     * Holds the hashed names of files that are complete on disk; isCached and getWebResource trust
     * a file only while its name is listed here.
     */
    private List<String> cachedList = Collections.synchronizedList(new LinkedList<String>());
    /**
     * A name is added when a download starts and removed on each shown exit: finished, zero or
     * unknown length, or failed rename.
     */
    private final List<String> cachingList = Collections.synchronizedList(new LinkedList<String>());

    private WebResourceCacheManager() {

    }

    public static WebResourceCacheManager getInstance() {
        return INSTANCE;
    }

    /**
     * Called from WebViewCacheManager.init after the context is stored, so the scan can resolve
     * the cache path.
     */
    public void init() {
        checkSourceIsExpired();
    }

    /**
     * Value is in milliseconds and only takes effect on the next expiry scan, so it must be set
     * before init to affect startup.
     */
    public void setCacheExpiredTime(long time) {
        this.SOURCE_EXPIRED_TIME = time;
    }

    /**
     * java.io.File.length returns 0 for a missing file, so the size check also rejects files that
     * were deleted without updating the list.
     */
    public boolean isCached(String url) {
        String md5Url = MD5Utils.encode(url);
        String cachePath = FileUtil.getCachePath(WebViewCacheManager.getInstance().getContext());
        //二级校验，文件在不在，缓存的列表里面有没有
        File file = new File(cachePath + File.separator + md5Url);
        long size = file.length();
        return file.exists() && size > 0 && cachedList.contains(md5Url);
    }

    /**
     * 是否本地的文件超过了过期时间，不用再进行本地缓存，从网络去加载
     */
    public void checkSourceIsExpired() {
        Context context = WebViewCacheManager.getInstance().getContext();
        if (context == null) {
            return;
        }
        String cachePath = FileUtil.getCachePath(context);
        File file = new File(cachePath);
        deleteFile(file);
    }

    /**
     * 递归删除过期的文件
     */
    private void deleteFile(File file) {
        if (!file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File files[] = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    deleteFile(f);
                }
            }
        }
        long expiredTime = file.lastModified();
        if (System.currentTimeMillis() - expiredTime > SOURCE_EXPIRED_TIME) {
            file.delete();
        } else {
            String md5Url = file.getName();
            if (!cachedList.contains(md5Url)) {
                cachedList.add(md5Url);
            }

        }
    }


    /**
     * 需要缓存的url
     */
    private String mCacheUrlRegex;

    public Boolean isMatchUrl(String url) {
        Uri uri = Uri.parse(url);
        Boolean isMatched = false;
        if (uri == null) {
            return isMatched;
        }
        String path = uri.getPath();
        if (TextUtils.isEmpty(path)) {
            return isMatched;
        }
        if (!TextUtils.isEmpty(mCacheUrlRegex)) {
            return url.matches(mCacheUrlRegex);
        }
        if (path.endsWith(".js") || path.endsWith(".css") || path.endsWith(".jpg") || path.endsWith(".gif") || path.endsWith(".png") || path.endsWith(".jpeg") || path.endsWith(".webp") || path.endsWith(".bmp")) {
            isMatched = true;
        }
        return isMatched;
    }

    /**
     * Rejects an invalid pattern with a RuntimeException. It returns this so calls can be chained.
     */
    public WebResourceCacheManager setCacheUrlRegex(String mCacheUrlRegex) {
        if (!RegexUtil.isValidRegexExpression(mCacheUrlRegex)) {
            throw new RuntimeException("Please set valid regex ......");
        }
        this.mCacheUrlRegex = mCacheUrlRegex;
        return this;
    }

    private boolean mIsDebug = false;

    public boolean isDebug() {
        return mIsDebug;
    }

    public WebResourceCacheManager setDebug(boolean mIsDebug) {
        this.mIsDebug = mIsDebug;
        return this;
    }

    /**
     * 从本地得到资源文件
     */
    public WebResourceResponse getWebResource(String url) {
        try {
            String md5Url = MD5Utils.encode(url);
            Context context = WebViewCacheManager.getInstance().getContext();
            if (context == null) {
                return null;
            }
            String mime;
            if (cachedList.contains(md5Url)) {
                File file = new File(FileUtil.getCachePath(context) + File.separator + md5Url);
                if (file.exists()) {
                    long length = file.length();
                    if (length > 0) {
                        InputStream stream = new FileInputStream(file);
                        // MIME type
                        mime = getMime(url);
                        return new WebResourceResponse(mime, "utf-8", stream);
                    }
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 把网络上的资源文件下载到本地
     */
    public void downloadResourceToLocal(final String url, final File dirName) {
        if (dirName == null) {
            return;
        }
        ThreadPoolManager.newInstance().addExecuteTask(new Runnable() {
            @Override
            public void run() {
                InputStream inputStream = null;
                FileOutputStream fileOutputStream = null;
                try {
                    String md5Url = MD5Utils.encode(url);
                    if (!dirName.exists()) {
                        dirName.mkdirs();
                    }
                    cachingList.add(md5Url);
                    URL httpUrl = new URL(url);
                    URLConnection urlConnection = httpUrl.openConnection();
                    // Asks for an uncompressed body, so the stored bytes are the resource itself
                    // and the content length describes them.
                    urlConnection.setRequestProperty("Accept-Encoding", "identity");
                    inputStream = urlConnection.getInputStream();
                    fileOutputStream = new FileOutputStream(dirName.getPath() + "/" + md5Url + ".tmp");
                    int temp;
                    int contentLength = urlConnection.getContentLength();
                    // Unknown length (-1) is treated like zero, so such responses are never
                    // cached. The empty temporary file already created stays on disk, but it is
                    // never served.
                    if (contentLength <= 0) {
                        //如果为0，说明没有这个文件
                        cachingList.remove(md5Url);
                        return;
                    }
                    // Each 256-byte chunk is flushed right after it is written.
                    byte[] buffer = new byte[256];
                    while ((temp = inputStream.read(buffer)) > 0) {
                        fileOutputStream.write(buffer, 0, temp);
                        fileOutputStream.flush();
                    }
                    // The stream is closed before the rename so every byte is on disk before the
                    // name becomes visible.
                    fileOutputStream.close();
                    // If the rename fails, the name is never listed, so a partial or stale file is
                    // not served.
                    if (!new File(dirName, md5Url + ".tmp").renameTo(new File(dirName, md5Url))) {
                        cachingList.remove(md5Url);
                        return;
                    }

                    // Locking the class makes the removal, the contains check and the add one step
                    // among downloads. The contains check stops a URL that was downloaded twice
                    // from being listed twice.
                    synchronized (WebResourceCacheManager.class) {
                        cachingList.remove(md5Url);
                        if (!cachedList.contains(md5Url)) {
                            cachedList.add(md5Url);
                        }
                        Log.i(TAG, "下载完成，添加缓存:" + md5Url);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // This close repeats the one above on success and also covers early returns
                    // and exceptions.
                    try {
                        if (fileOutputStream != null) {
                            fileOutputStream.close();
                        }
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private String getMime(String url) {
        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        String mime = null;
        // MIME type
        if (path.endsWith(".css")) {
            mime = "text/css";
        } else if (path.endsWith(".js")) {
            mime = "application/x-javascript";
        } else if (path.endsWith(".jpg") || path.endsWith(".gif") || path.endsWith(".png") || path.endsWith(".jpeg") ||
                path.endsWith(".webp") || path.endsWith(".bmp")) {
            mime = "image/*";
        } else {
            mime = "text/html";
        }
        return mime;
    }

    /**
     * 清除webView的资源缓存
     */
    public void clearWebCache() {
        // The list is emptied first so lookups stop serving files at once, even before deletion
        // finishes.
        if (cachedList != null && cachedList.size() > 0) {
            cachedList.clear();
        }
        String cachePath = FileUtil.getCachePath(WebViewCacheManager.getInstance().getContext());
        File file = new File(cachePath);
        if (!file.exists()) {
            return;
        }
        // Only the direct children of the cache directory are deleted.
        if (file.isDirectory()) {
            File files[] = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    if (f != null) {
                        f.delete();
                    }
                }
            }
        }
    }

}
