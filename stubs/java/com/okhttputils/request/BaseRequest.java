/*
 * Stand-in for the okhttputils HTTP helper library, which no registry serves: written from the app's
 * calls, the real work is done by okhttp3.
 */
package com.okhttputils.request;

import com.okhttputils.OkHttpUtils;
import com.okhttputils.cache.CacheMode;
import com.okhttputils.callback.AbsCallback;
import com.okhttputils.model.HttpParams;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One request being built: URL, parameters, headers, tag and cache mode; {@link #execute} sends it
 * and hands the reply to the callback on the main thread.
 */
@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest> {

    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected Object tag;
    protected CacheMode cacheMode = CacheMode.DEFAULT;

    public BaseRequest(String url) {
        // The setting "merchant.backend.url" sends the fixed example hosts (*.example) to that base,
        // with the host kept as the first path segment.
        String base = System.getProperty("merchant.backend.url");
        okhttp3.HttpUrl u = base == null ? null : okhttp3.HttpUrl.parse(url);
        this.url = u != null && u.host().endsWith(".example")
                ? base.replaceAll("/+$", "") + "/" + u.host() + url.substring(url.indexOf(u.host()) + u.host().length())
                : url;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, long value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, File file) {
        params.put(key, file);
        return (R) this;
    }

    public R params(HttpParams httpParams) {
        params.put(httpParams);
        return (R) this;
    }

    public R params(Map<String, String> map) {
        params.put(map);
        return (R) this;
    }

    public R headers(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public HttpParams getParams() {
        return params;
    }

    /** The okhttp3 request for this one: GET puts the parameters in the query, POST in the body. */
    protected abstract Request buildRequest();

    protected Headers buildHeaders() {
        return Headers.of(headers);
    }

    /** The key under which the reply is stored: URL and parameters. */
    protected String cacheKey() {
        return url + "?" + params.urlParamsMap;
    }

    public <T> void execute(final AbsCallback<T> callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        callback.onBefore(this);
        final Request request = buildRequest();
        final boolean stores = cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE
                || cacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST;
        if (cacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST) {
            deliverCache(utils, callback, request, null);
        }
        final Call call = utils.getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                fail(utils, callback, request, c, null, e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    fail(utils, callback, request, c, response,
                            new IOException("HTTP " + response.code() + " " + response.message()));
                    return;
                }
                try {
                    ResponseBody body = response.body();
                    MediaType type = body == null ? null : body.contentType();
                    String text = body == null ? "" : body.string();
                    Response copy = response.newBuilder().body(ResponseBody.create(type, text)).build();
                    final T t = callback.parseNetworkResponse(copy);
                    if (stores) {
                        utils.putCache(cacheKey(), text);
                    }
                    final Response delivered = copy;
                    utils.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(false, t, request, delivered);
                            callback.onAfter(false, t, call, delivered, null);
                        }
                    });
                } catch (final Exception e) {
                    fail(utils, callback, request, c, response, e);
                }
            }
        });
    }

    private <T> void fail(OkHttpUtils utils, final AbsCallback<T> callback, Request request, final Call call,
                          final Response response, final Exception e) {
        utils.runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onError(false, call, response, e);
                callback.onAfter(false, null, call, response, e);
            }
        });
        if (cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE && !call.isCanceled()) {
            deliverCache(utils, callback, request, call);
        }
    }

    /** Hands the stored reply, if any, to the callback with isFromCache true. */
    private <T> void deliverCache(OkHttpUtils utils, final AbsCallback<T> callback, final Request request,
                                  final Call call) {
        String text = utils.getCache(cacheKey());
        if (text == null) {
            return;
        }
        final Response response = new Response.Builder().request(request).protocol(Protocol.HTTP_1_1)
                .code(200).message("OK").body(ResponseBody.create(null, text)).build();
        try {
            final T t = callback.parseNetworkResponse(response);
            utils.runOnMain(new Runnable() {
                @Override
                public void run() {
                    callback.onResponse(true, t, request, response);
                    callback.onAfter(true, t, call, response, null);
                }
            });
        } catch (final Exception e) {
            utils.runOnMain(new Runnable() {
                @Override
                public void run() {
                    callback.onError(true, call, response, e);
                    callback.onAfter(true, null, call, response, e);
                }
            });
        }
    }
}
