/*
 * Keeps a queue of pre-built, configured WebViews. init stores a context in a static field, runs
 * the resource-cache expiry scan and queues one view. getWebView and getContext throw until init
 * has stored a context. Each view taken by getWebView is removed from the queue, and a new one is
 * built whenever the queue is empty.
 */
package com.ralbevex.cache.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ralbevex.cache.base.BaseWebClient;
import com.ralbevex.cache.base.WebChromeBaseClient;

import java.util.LinkedList;
import java.util.Queue;

/**
 * WebView实例池
 */
public class WebViewCacheManager {

    private static final WebViewCacheManager sInstance = new WebViewCacheManager();
    /**
     * 默认的缓存web的数量为2个
     */
    private static int DEFAULT_CACHE_WEB_COUNT = 2;

    /**
     * Static, so the context persists across all uses of the singleton; WebResourceCacheManager
     * also reads it to find the cache directory.
     */
    private static Context mContext;


    public void init(Context context) {
        init(context, DEFAULT_CACHE_WEB_COUNT);
    }

    /**
     * A null context returns silently and leaves the manager uninitialised. The context is stored
     * before the resource cache init, because that init reads it back through getContext.
     */
    public void init(Context context, int cacheCount) {
        if (context == null) {
            return;
        }
        mContext = context;
        DEFAULT_CACHE_WEB_COUNT = cacheCount;
        WebResourceCacheManager.getInstance().init();
        createNewWebView();
    }

    public Context getContext() {
        checkContext();
        return mContext;
    }

    private boolean mUseCache = true;

    public void setUseCache(boolean useCache) {
        mUseCache = useCache;
    }

    public boolean getUseCache() {
        return mUseCache;
    }

    public void setCacheExpiredTime(long time) {
        WebResourceCacheManager.getInstance().setCacheExpiredTime(time);
    }

    private void checkContext() {
        if (mContext == null) {
            throw new RuntimeException("Please init SDK first......");
        }
    }

    private Queue<WebView> mCacheWebs = new LinkedList<>();

    public static WebViewCacheManager getInstance() {
        return sInstance;
    }


    /**
     * poll removes the view, so each view is handed out once; an empty queue is first refilled
     * with one new view.
     */
    public WebView getWebView() {
        checkContext();
        if (mCacheWebs.size() == 0) {
            createNewWebView();
        }
        return mCacheWebs.poll();
    }


    private void createNewWebView() {
        configWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configWebView() {
        final WebView webView = new WebView(mContext);
        WebSettings settings = webView.getSettings();
        //允许js代码
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setAppCacheEnabled(false);
        settings.setBlockNetworkImage(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setUseWideViewPort(false);
        //允许SD卡读取
        settings.setAllowFileAccess(true);
        //支持数据库
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // MIXED_CONTENT_ALWAYS_ALLOW：允许从任何来源加载内容，即使起源是不安全的；
            // MIXED_CONTENT_NEVER_ALLOW：不允许Https加载Http的内容，即不允许从安全的起源去加载一个不安全的资源；
            // MIXED_CONTENT_COMPATIBILITY_MODE：当涉及到混合式内容时，WebView 会尝试去兼容最新Web浏览器的风格。
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (android.os.Build.VERSION_CODES.JELLY_BEAN_MR2 < Build.VERSION.SDK_INT) {
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(new BaseWebClient());

        webView.setWebChromeClient(new WebChromeBaseClient());
        if (mCacheWebs != null) {
            mCacheWebs.offer(webView);
        }
    }

    /**
     * The view comes from getWebView, so it leaves the queue and is not put back here.
     */
    public void setPreLoadUrl(String url) {
        WebView webView = getWebView();
        webView.loadUrl(url);
    }


    /**
     * Queued views are destroyed and dropped, and the next getWebView builds a new one.
     */
    public void clear() {
        if (mCacheWebs != null) {
            for (WebView webView : mCacheWebs) {
                webView.destroy();
            }
            mCacheWebs.clear();
        }
    }
}
