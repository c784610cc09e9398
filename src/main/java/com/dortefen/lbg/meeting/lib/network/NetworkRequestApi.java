/*
 * Builds OkHttp GET and POST requests from a NetworkOption and runs them either blocking or queued
 * with a ResponseCallback. One lazily created instance holds one OkHttpClient that every call
 * shares. POST sends either a JSON body or a form body, while GET appends params to the url as a
 * query string. Both attach the headers from the option.
 */
package com.dortefen.lbg.meeting.lib.network;

import android.text.TextUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class NetworkRequestApi {

    private static final String TAG = "NetworkRequestApi";
    /**
     * Built once with default builder settings; every request uses this one client.
     */
    private OkHttpClient mOkHttpClient;
    /**
     * volatile lets the double-checked lock in getInstance publish a fully constructed instance to
     * other threads.
     */
    private static volatile NetworkRequestApi mApi;
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

    private NetworkRequestApi() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        mOkHttpClient = builder.build();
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

    /**
     * A null option returns without enqueuing, so the callback never fires.
     */
    public void post(NetworkOption networkOption, ResponseCallback callback) {
        if (networkOption == null) {
            return;
        }

        Call call = createPostCall(networkOption);
        call.enqueue(callback);
    }

    /**
     * Blocking variant; returns null for a null option, and otherwise reads the whole body as a
     * string whatever the HTTP status.
     */
    public String post(NetworkOption networkOption) throws IOException {
        if (networkOption == null) {
            return null;
        }

        Call call = createPostCall(networkOption);
        Response response = call.execute();
        return response.body().string();
    }


    private Call createPostCall(NetworkOption networkOption) {
        String url = networkOption.url;
        Map<String, String> headers = networkOption.headers;
        Map<String, String> params = networkOption.params;
        Request.Builder builder;
        // JSON mode: a non-empty encryptionParams is sent as is; otherwise the params map is
        // turned into a JSON object, so {a=1} is sent as {"a":"1"}.
        if (networkOption.isJson()) {
            String jsonContent;
            if (TextUtils.isEmpty(networkOption.encryptionParams)) {
                JSONObject jsonObject = new JSONObject(params);
                jsonContent = jsonObject.toString();
            } else {
                jsonContent = networkOption.encryptionParams;
            }
            RequestBody requestBody = RequestBody.create(JSON, jsonContent);
            builder = new Request.Builder()
                    .url(url)
                    .post(requestBody);
        } else {
            // Form mode adds each param as a form field; an empty or null map gives an empty form
            // body.
            FormBody.Builder formBodyBuilder = new FormBody.Builder();
            if (params != null && params.size() > 0) {
                Set<Map.Entry<String, String>> entrySet = params.entrySet();
                for (Map.Entry<String, String> entry : entrySet) {
                    formBodyBuilder.add(entry.getKey(), entry.getValue());
                }
            }
            RequestBody formBody = formBodyBuilder.build();
            builder = new Request.Builder()
                    .url(url)
                    .post(formBody);
        }
        // Headers are added after the body is chosen; unlike the GET path, no null keys or values
        // are skipped.
        if (headers != null && headers.size() > 0) {
            Set<Map.Entry<String, String>> entrySet = headers.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        Request request = builder.build();
        return mOkHttpClient.newCall(request);
    }


    /**
     * A null option returns without enqueuing, so the callback is never invoked.
     */
    public void get(NetworkOption networkOption, ResponseCallback callback) {
        if (networkOption == null) {
            return;
        }

        Call call = createGetCall(networkOption);
        call.enqueue(callback);
    }


    /**
     * Blocking GET; like the POST variant it returns the body text without checking the status.
     */
    public String get(NetworkOption networkOption) throws IOException {
        if (networkOption == null) {
            return null;
        }

        Call call = createGetCall(networkOption);
        Response response = call.execute();
        return response.body().string();
    }

    private Call createGetCall(NetworkOption networkOption) {
        String url = networkOption.url;
        Map<String, String> headers = networkOption.headers;
        Map<String, String> params = networkOption.params;
        // Example: url "base" with params {a=1, b=2} becomes "base?a=1&b=2". Order follows map
        // iteration, and keys and values are URL-encoded as UTF-8. Entries with a null key or a
        // null value are skipped, as for the headers. The first pair always starts with "?", so the
        // url must not already carry a query.
        if (params != null && params.size() > 0) {
            Set<Map.Entry<String, String>> entrySet = params.entrySet();
            int index = 0;
            for (Map.Entry<String, String> entry : entrySet) {
                if (entry.getKey() == null || entry.getValue() == null) {
                    continue;
                }
                if (index++ == 0) {
                    url += "?" + encode(entry.getKey()) + "=" + encode(entry.getValue());
                } else {
                    url += "&" + encode(entry.getKey()) + "=" + encode(entry.getValue());
                }
            }
        }
        Request.Builder builder = new Request.Builder()
                .url(url);
        if (headers != null && headers.size() > 0) {
            Set<Map.Entry<String, String>> entrySet = headers.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.addHeader(entry.getKey(), entry.getValue());
                }
            }
        }
        Request request = builder.build();
        return mOkHttpClient.newCall(request);
    }

    /**
     * URLEncoder encodes a space as "+", so "a b" becomes "a+b"; UTF-8 support is required by
     * Java, so the AssertionError is not expected to be thrown.
     */
    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

}
