/*
 * Wraps one OkHttpClient as a process-wide singleton and turns a NetworkOption into GET or POST
 * calls. Each verb has an async form, which enqueues the call with a ResponseCallback, and a
 * blocking form, which executes the call and returns the body text. GET puts params into the URL
 * query, while POST sends them as a form or a JSON body. Per-option timeouts that differ from the
 * static defaults produce a derived client for that call only.
 */
package com.dortefen.lbg.sdk.common.network;

import android.text.TextUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class NetworkRequestApi {

    private final String TAG = "NetworkRequestApi";
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile NetworkRequestApi mApi;
    private OkHttpClient mOkHttpClient;

    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

    /**
     * Per-option timeouts equal to these values use the shared client unchanged; values are
     * seconds.
     */
    public static int connectTimeout = -1;
    public static int readTimeout = -1;

    private NetworkRequestApi() {
        mOkHttpClient = new OkHttpClient.Builder().build();
    }

    public static NetworkRequestApi getInstance() {
        if (mApi == null) {
            synchronized (NetworkRequestApi.class) {
                if (mApi == null) {
                    mApi = new NetworkRequestApi();
                }
            }
        }
        return mApi;
    }

    public void post(final NetworkOption option, final ResponseCallback callback) {
        // A null option returns at once, and the callback is never invoked.
        if (option == null) return;
        final Call call = createPostCall(option);
        call.enqueue(callback);
    }

    public String post(final NetworkOption option) throws IOException {
        if (option == null) return null;
        // Returns the body text for any status, error codes included; IOException from the call
        // propagates to the caller.
        return createPostCall(option).execute().body().string();
    }

    private Call createPostCall(final NetworkOption option) {
        String url = option.url;
        Map<String, String> headers = option.headers;
        Map<String, String> params = option.params;

        Request.Builder builder = null;

        // Null params count as empty, so a JSON body becomes "{}" and a form body has no fields.
        if (params == null) {
            params = new HashMap<>();
        }
        if (option.isJson()) {
            // A non-empty encryptionParams replaces the params entirely; otherwise the params are
            // serialized, e.g. {a=1} becomes {"a":"1"}.
            final String requestBody = TextUtils.isEmpty(option.encryptionParams) ? new JSONObject(params).toString() : option.encryptionParams;
            RequestBody reqbody = RequestBody.create(JSON, requestBody);
            builder = new Request.Builder().url(url).post(reqbody);
        } else {
            FormBody.Builder fromBuilder = new FormBody.Builder();
            if (!params.isEmpty()) {
                Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> next = iterator.next();
                    String key = next.getKey();
                    String value = next.getValue();
                    // Entries with a null or empty key are dropped; a null value is sent as an
                    // empty field.
                    if (!TextUtils.isEmpty(key)) {
                        if (value == null) {
                            fromBuilder.add(key, "");
                        } else {
                            fromBuilder.add(key, value);
                        }
                    }

                }
            }
            builder = new Request.Builder().url(url).post(fromBuilder.build());
        }
        // addHeader appends, so a header name the client already sets is sent twice rather than
        // replaced; empty keys are skipped.
        if (headers != null && !headers.isEmpty()) {
            Iterator<Map.Entry<String, String>> iterator = headers.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> next = iterator.next();
                String key = next.getKey();
                String value = next.getValue();
                if (!TextUtils.isEmpty(key)) {
                    if (value == null) {
                        builder.addHeader(key, "");
                    } else {
                        builder.addHeader(key, value);
                    }
                }
            }
        }

        Request request = builder.build();
        return getOkHttpClient(option).newCall(request);
    }

    /**
     * Returns the shared client unless a timeout differs. For example, connectTimeout 15 with
     * readTimeout -1 derives a client with a 15-second connect timeout and the inherited read
     * timeout. OkHttp's newBuilder shares the original's connection pool and dispatcher.
     */
    private OkHttpClient getOkHttpClient(NetworkOption option) {
        OkHttpClient client = this.mOkHttpClient;
        // 超时与默认值不一致时生成新的client
        if (option.connectTimeout != connectTimeout || option.readTimeout != readTimeout) {
            OkHttpClient.Builder builder = this.mOkHttpClient.newBuilder();
            if (option.connectTimeout != connectTimeout) {
                builder.connectTimeout(option.connectTimeout, TimeUnit.SECONDS);
            }
            if (option.readTimeout != readTimeout) {
                builder.readTimeout(option.readTimeout, TimeUnit.SECONDS);
            }
            client = builder.build();
        }
        return client;
    }

    public void get(final NetworkOption option, final ResponseCallback callback) {
        if (option == null) return;
        final Call call = createGetCall(option);
        call.enqueue(callback);
    }

    public String get(final NetworkOption option) throws IOException {
        if (option == null) return null;
        return createGetCall(option).execute().body().string();
    }

    private Call createGetCall(final NetworkOption option) {
        String url = option.url;
        Map<String, String> headers = option.headers;
        Map<String, String> params = option.params;

        Request.Builder builder = null;
        int i = 0;
        // Params are appended as key=value, with "?" before the first and "&" before the rest, in
        // the map's iteration order. Example: {a=1, b=2} gives url?a=1&b=2. Keys and values are
        // URL-encoded as UTF-8, and a null value is sent as an empty string, as in a form.
        if (params != null && params.size() > 0) {
            Iterator entityIterator = params.entrySet().iterator();
            while (entityIterator.hasNext()) {
                Map.Entry entity = (Map.Entry) entityIterator.next();
                if (i == 0) {
                    url += "?" + encode((String) entity.getKey()) + "=" + encode((String) entity.getValue());
                } else {
                    url += "&" + encode((String) entity.getKey()) + "=" + encode((String) entity.getValue());
                }
                i++;
            }
        }
        // OkHttp's Request.Builder.url throws IllegalArgumentException for a string that is not an
        // http or https URL, so a bad URL fails here before any call is made.
        builder = new Request.Builder().url(url);
        if (headers != null && headers.size() > 0) {
            Iterator<Map.Entry<String, String>> iterator = headers.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> next = iterator.next();
                String key = next.getKey();
                String value = next.getValue();
                if (!TextUtils.isEmpty(key)) {
                    if (value == null) {
                        builder.addHeader(key, "");
                    } else {
                        builder.addHeader(key, value);
                    }
                }
            }
        }

        Request request = builder.build();
        return getOkHttpClient(option).newCall(request);
    }

    /**
     * Uses form-style encoding, so a space becomes "+". Null becomes the empty string, and UTF-8
     * is always supported, so the AssertionError cannot be reached in practice.
     */
    private static String encode(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
