/*
 * Serves matching resource requests from a local cache and fills that cache on misses. Both
 * shouldInterceptRequest overloads end in the url-based one, which asks WebResourceCacheManager
 * whether the url matches and whether it is cached. A cached match is returned from the cache. An
 * uncached match starts a download into the app cache directory but still loads from the network
 * this time. Unmatched urls go straight to the network. The page-start time is recorded per
 * client, and SSL errors cancel the load.
 */
package com.ralbevex.cache.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralbevex.cache.manager.WebResourceCacheManager;
import com.ralbevex.cache.manager.WebViewCacheManager;
import com.ralbevex.cache.util.FileUtil;

import java.io.File;

public class BaseWebClient extends WebViewClient {

    /**
     * Set when a page starts and shared by every page this client handles, so overlapping loads
     * overwrite it.
     */
    private long mStartTime;

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, String url) {
        Log.i("WebResourceCacheManager", "shouldOverrideUrlLoading url:" + url);
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(final WebView view, final String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        mStartTime = System.currentTimeMillis();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        long time = System.currentTimeMillis() - mStartTime;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling the handler stops the load on any certificate error instead of proceeding.
        handler.cancel();
        Log.i("WebResourceCacheManager", "onReceivedSslError SslError error:" + error.getUrl());
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        Log.i("WebResourceCacheManager", "onReceivedError WebResourceError error:" + error.getDescription().toString());
    }

    //API 21之后会回调这个方法拦截请求
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

        // Forwards to the String overload so that both API paths use the same cache decision.
        return shouldInterceptRequest(view,request.getUrl().toString());
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

        WebResourceCacheManager webResourceCacheManager = WebResourceCacheManager.getInstance();
        Context context = WebViewCacheManager.getInstance().getContext();
        // The debug flag only controls logging, and the cache behaviour is the same whether it is
        // on or off.
        if (WebResourceCacheManager.getInstance().isMatchUrl(url)) {

            // The cached response is returned as is, and if getWebResource yields null, the web
            // view loads the resource from the network itself.
            if (WebResourceCacheManager.getInstance().isCached(url)) {
                if (WebResourceCacheManager.getInstance().isDebug()) {
                    Log.i("WebResourceCacheManager", "match cached url =" + url);
                }
                return webResourceCacheManager.getWebResource(url);
            } else {
                if (WebResourceCacheManager.getInstance().isDebug()) {
                    Log.i("WebResourceCacheManager", "match uncached url =" + url);
                }
                // This request is not served from the download, and it falls through to super
                // below.
                String cachePath = FileUtil.getCachePath(context);
                webResourceCacheManager.downloadResourceToLocal(url, new File(cachePath));

            }
        } else {
            if (WebResourceCacheManager.getInstance().isDebug()) {
                Log.i("WebResourceCacheManager", "unmatch url =" + url);
            }
        }
        // The default returns null, which tells the web view to fetch the resource itself.
        return super.shouldInterceptRequest(view, url);
    }


    //API 24之后回调这个方法
    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {

        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        super.onPageCommitVisible(view, url);
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        return super.onRenderProcessGone(view, detail);
    }
}
