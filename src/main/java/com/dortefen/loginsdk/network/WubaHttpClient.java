/*
 * Sends the SDK's HTTP requests through one shared OkHttpClient and loads images asynchronously.
 * executeRequest runs a request synchronously in this order: query parameters go onto the URL,
 * then the request, entrance-id and dynamic-callback headers, then the User-Agent, then a GET or a
 * POST form or multipart body. For every call on the shared client, HeaderInterceptor then appends
 * the base, extra and URL-specific headers from RequestHeaders. The result is an ApiResponse
 * holding the status code, headers and body text, or a failure status when I/O fails. The
 * User-Agent is computed lazily once and kept in a volatile static field.
 */
package com.dortefen.loginsdk.network;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.dortefen.loginsdk.data.LoginSettings;
import com.dortefen.loginsdk.external.IDynamicHeaderCallback;
import com.dortefen.loginsdk.internal.BusinessTokenProvider;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.task.callback.ICallback;
import com.dortefen.loginsdk.thread.ThreadHelper;
import com.dortefen.loginsdk.utils.DeviceUtils;
import com.dortefen.loginsdk.utils.ErrorCode;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class WubaHttpClient {

    private static final String TAG = "WubaRequest";
    /**
     * One client built in the static block. Every request and image load goes through it and
     * therefore through HeaderInterceptor.
     */
    private static OkHttpClient httpClient;
    private static final String USER_AGENT_HEADER = "User-Agent";
    /**
     * Filled lazily by getUserAgent. It is volatile so that the unsynchronized first check sees a
     * value published by another thread.
     */
    private static volatile String userAgent;
    private static final String PATH_SEPARATOR = "/";
    private static final Object userAgentLock = new Object();

    static {
        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
        httpBuilder.connectTimeout(15, TimeUnit.SECONDS);
        httpBuilder.readTimeout(30, TimeUnit.SECONDS);
        httpBuilder.writeTimeout(30, TimeUnit.SECONDS);
        httpBuilder.addInterceptor(new HeaderInterceptor());
        // Redirects are not followed and failed connections are not retried. A 3xx response
        // therefore reaches the caller as its status code and headers, and a dropped connection
        // surfaces as an IOException.
        httpBuilder.followRedirects(false);
        httpBuilder.followSslRedirects(false);
        httpBuilder.retryOnConnectionFailure(false);
        httpClient = httpBuilder.build();
    }

    /**
     * 同步执行请求
     */
    static ApiResponse executeRequest(ApiRequest wubaRequest) {
        // An unparsable URL returns null. This is the only case in which no ApiResponse is
        // returned.
        HttpUrl parse = HttpUrl.parse(wubaRequest.getUrl());
        if (parse == null) {
            LOGGER.d(TAG, "request:" + "url 不合法：" + wubaRequest.getUrl());
            return null;
        }
        HttpUrl.Builder builder = buildUrlWithParams(wubaRequest.getQueryParams(), parse);
        Request.Builder requestBuilder = new Request.Builder().url(builder.build());
        Map<String, String> headerParams = wubaRequest.getHeaders();
        //补充入口id
        if(LoginSettings.sharedBundle!=null){
            String strEntranceId = LoginSettings.sharedBundle.getString("com.dortefen:loginsdk:entrance_id", null);
            if(!TextUtils.isEmpty(strEntranceId)){
                headerParams.put("entranceid", strEntranceId);
            }
        }
        addHeaders(headerParams, requestBuilder);
        // addHeader appends, so a dynamic header with the same name as a request header is sent as
        // a second value rather than replacing it. An exception from the callback is logged and
        // the request continues.
        IDynamicHeaderCallback dynamicHeaderCallback = LoginSettings.getDynamicHeaderCallback();
        if (dynamicHeaderCallback != null) {
            try {
                Map<String, String> stringMap = dynamicHeaderCallback.onGenerateHeaderParam();
                if (stringMap != null && stringMap.size() > 0) {
                    addHeaders(stringMap, requestBuilder);
                }
            } catch (Exception e) {
                LOGGER.d(TAG, "request," + "IDynamicHeaderCallback");
            }
        }
        // The isBusinessTokenRequired flag also selects the clientType substitution: true gives
        // "native" and false gives "hybrid".
        setUserAgentHeader(requestBuilder, wubaRequest.isBusinessTokenRequired());
        // Only WuBaRequest.GetRequest sends a GET. Every other request is a POST and gets the
        // default source and businessToken form fields.
        if (wubaRequest instanceof WuBaRequest.GetRequest) {
            requestBuilder.method("GET", null);
        } else {
            requestBuilder.method("POST", buildRequestBody(wubaRequest));
        }
        ApiResponse apiResponse = new ApiResponse();
        try {
            // On IOException the response gets status -888 and the message ErrorCode gives for
            // -777, with headers and body left unset.
            Response execute = httpClient.newCall(requestBuilder.build()).execute();
            LOGGER.d(TAG, "ok request ok , response : " + execute.toString());
            apiResponse.statusCode = execute.code();
            apiResponse.headers = execute.headers();
            if (execute.body() == null) {
                LOGGER.d(TAG, "ok request ok , but response body is null");
            } else {
                // string() reads the whole body into memory and closes it.
                apiResponse.body = execute.body().string();
            }
        } catch (IOException e) {
            e.printStackTrace();
            LOGGER.d(TAG, "ok request exception", e);
            apiResponse.statusCode = -888;
            apiResponse.message = ErrorCode.getErrorMsg(-777);
        }
        return apiResponse;
    }

    private static void setUserAgentHeader(Request.Builder requestBuilder, boolean isNativeClient) {
        // Removing first keeps a single User-Agent on this builder. For example, "A clientType B"
        // on a native request becomes "A native B", and a value without clientType is sent
        // unchanged.
        requestBuilder.removeHeader(USER_AGENT_HEADER);
        String userAgent = getUserAgent();
        if (!TextUtils.isEmpty(userAgent) && userAgent.contains("clientType")) {
            userAgent = userAgent.replace("clientType", isNativeClient ? "native" : "hybrid");
        }
        requestBuilder.addHeader(USER_AGENT_HEADER, userAgent);
    }

    /**
     * Get请求参数拼接
     */
    private static HttpUrl.Builder buildUrlWithParams(Map<String, String> queryParams, HttpUrl parse) {
        HttpUrl.Builder builder = parse.newBuilder();
        // Entries with an empty key or a null value are skipped. addEncodedQueryParameter keeps
        // percent escapes already present in a value instead of escaping them again.
        for (Map.Entry<String, String> entry : queryParams.entrySet()) {
            String key = entry.getKey();
            String val = entry.getValue();
            if (TextUtils.isEmpty(key) || val == null) {
                LOGGER.d(TAG, "UrlParams " + "key or value is null, key=" + key + " , value=" + val);
                continue;
            }
            builder.addEncodedQueryParameter(key, val);
        }
        return builder;
    }

    /**
     * Post请求参数拼接
     */
    private static RequestBody buildRequestBody(ApiRequest wubaRequest) {

        Map<String, String> bodyParams = wubaRequest.getFormParams();
        // Writes into the map from getFormParams. source is added only when absent, but
        // businessToken always overwrites; a null token is then dropped by the null checks below.
        if (!bodyParams.containsKey("source")) {
            bodyParams.put("source", LoginSettings.appKey);
        }
        if (wubaRequest.isBusinessTokenRequired()) {
            bodyParams.put("businessToken", BusinessTokenProvider.getBusinessToken());
        }
        // A file switches the body to multipart. Each field becomes a plain form-data part, and
        // the file is added last under getFileFieldName with its file name.
        if (wubaRequest.getFile() != null) {
            MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
            for (Map.Entry<String, String> entry : bodyParams.entrySet()) {
                String key = entry.getKey();
                String val = entry.getValue();
                if (TextUtils.isEmpty(key) || val == null) {
                    LOGGER.d(TAG, "MultipartBody " + "key or value is null, key=" + key + " , value=" + val);
                    continue;
                }
                multipartBodyBuilder.addFormDataPart(key, val);
            }
            File file = wubaRequest.getFile();
            multipartBodyBuilder.addFormDataPart(
                    wubaRequest.getFileFieldName(),
                    file.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), file));
            return multipartBodyBuilder.build();
        } else {
            FormBody.Builder bodyBuilder = new FormBody.Builder();
            for (Map.Entry<String, String> entry : bodyParams.entrySet()) {
                String key = entry.getKey();
                String val = entry.getValue();
                if (TextUtils.isEmpty(key) || val == null) {
                    LOGGER.d(TAG, "FormBody " + "key or value is null, key=" + key + " , value=" + val);
                    continue;
                }
                bodyBuilder.add(key, val);
            }
            return bodyBuilder.build();
        }
    }

    /**
     * An application interceptor on the shared client, so it also runs for loadBitmap. Headers
     * from the three RequestHeaders maps are appended after any the request already has.
     */
    private static class HeaderInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            HttpUrl httpUrl = chain.request().url();
            Request.Builder builder = chain.request().newBuilder();
            addHeaders(RequestHeaders.getBaseHeaders(), builder);
            addHeaders(RequestHeaders.getExtraHeaders(), builder);
            addHeaders(RequestHeaders.getHeadersForUrl(httpUrl.toString()), builder);
            builder.url(httpUrl);
            return chain.proceed(builder.build());
        }
    }

    /**
     * 设置header
     */
    private static void addHeaders(Map<String, String> headers, Request.Builder builder) {
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            String key = entry.getKey();
            String val = entry.getValue();
            if (TextUtils.isEmpty(key) || val == null) {
                LOGGER.d(TAG, "HeaderParams " + "key or value is null, key=" + key + " , value=" + val);
                continue;
            }
            builder.addHeader(entry.getKey(), entry.getValue());
        }
    }

    /**
     * 用于加载图片
     */
    public static Call loadBitmap(String url, final ICallback<Bitmap> callback) {
        // Asynchronous. Both callbacks return without calling back when the call was canceled, for
        // example through cancelCall.
        Request.Builder builder = new Request.Builder().url(url).get();
        Call newCall = httpClient.newCall(builder.build());
        newCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) return;
                ThreadHelper.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.call(null);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (call.isCanceled()) return;
                try {
                    byte[] data = response.body().bytes();
                    // decodeByteArray yields null for data it cannot decode, so callback then gets
                    // null, as on failure. If reading or decoding throws, the error is only logged
                    // and callback is not invoked.
                    final Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    ThreadHelper.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.call(bitmap);
                        }
                    });
                } catch (Throwable t) {
                    t.printStackTrace();
                    LOGGER.d("ImageRequestManager", "load Image exception", t);
                }
            }
        });
        return newCall;
    }

    /**
     * Accepts null and skips calls that are already canceled. Any Throwable from cancel is printed
     * and swallowed.
     */
    public static void cancelCall(Call call) {
        try {
            if (call != null) {
                if (!call.isCanceled()) {
                    call.cancel();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static String getUserAgent() {
        // Double-checked lazy initialisation. An empty result from DeviceUtils leaves the field
        // empty, so the lookup runs again on the next call; an exception stores the fixed fallback
        // instead.
        if (TextUtils.isEmpty(userAgent)) {
            synchronized (userAgentLock) {
                if (TextUtils.isEmpty(userAgent)) {
                    try {
                        userAgent = DeviceUtils.getPassportUserAgent();
                    } catch (Exception e) {
                        userAgent = "PSDK-A/2.5.5.0";
                    }
                }
            }
        }

        LOGGER.d(TAG, "getUserAgent:" + userAgent);

        return userAgent;
    }
}
