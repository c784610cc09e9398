/*
 * Turns a NetworkOption into OkHttp GET or POST calls on one shared client. A call is either
 * enqueued with a ResponseCallback or executed synchronously to return the body string.
 * getInstance creates the single instance lazily, using double-checked locking. GET appends params
 * to the URL as a query string, while POST sends them as a JSON object or a form body. The
 * option's headers are added in both cases.
 */
package com.dortefen.lbg.network;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class NetworkRequestApi {

    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
    private final String TAG = "NetworkRequestApi";
    /**
     * volatile ensures that a thread which sees this field as non-null also sees a fully
     * constructed instance.
     */
    private static volatile NetworkRequestApi mApi;
    private OkHttpClient mOkHttpClient;

    /**
     * 单例
     */
    public static NetworkRequestApi getInstance() {
        if(mApi == null) {
            synchronized (NetworkRequestApi.class) {
                if (mApi == null) {
                    mApi = new NetworkRequestApi();
                }
            }
        }
        return mApi;
    }

    /**
     * 创建okHttpClient网络请求
     **/
    private NetworkRequestApi() {
        mOkHttpClient = new OkHttpClient.Builder()
                .build();
    }

    public void post(NetworkOption option, ResponseCallback responseCallback) {
        // A null option returns without enqueuing anything, so the callback is never called.
        if(option == null) return;
        Call call = createPostCall(option);
        call.enqueue(responseCallback);
    }

    public String post(NetworkOption option) throws IOException{
        if(option == null) return null;
        Call call = createPostCall(option);
        // Blocks the calling thread and returns the body string whatever the HTTP status. The
        // async path, by contrast, checks isSuccessful.
        return call.execute().body().string();
    }

    private Call createPostCall(NetworkOption option) {
        String url = option.url;
        Map<String, String> headers = option.headers;
        Map<String, String> postParams = option.params;

        Request.Builder builder;
        // In JSON mode, a non-empty encryptionParams is sent exactly as given. Otherwise params
        // are serialised with JSONObject, so {os_type=android} becomes {"os_type":"android"}.
        if (option.isJson()) {

            String paramsStr;
            if (TextUtils.isEmpty(option.encryptionParams)) {
                paramsStr = new JSONObject(postParams).toString();
            } else {
                paramsStr = option.encryptionParams;
            }

            RequestBody requestBody = RequestBody.create(JSON, paramsStr);
            builder = new Request.Builder()
                    .url(url)
                    .post(requestBody);

        } else {
            //增加post请求的参数
            FormBody.Builder formBody = new FormBody.Builder();
            // In form mode each param becomes one form field. With no params the body is an empty
            // form.
            if (postParams != null && postParams.size() > 0) {
                Iterator<Map.Entry<String, String>> iterator = postParams.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    formBody.add(entry.getKey(), entry.getValue());
                }
            }

            //提交请求的Request
            builder = new Request.Builder()
                    .url(url)
                    .post(formBody.build());
        }

        if (headers != null && headers.size() > 0) {
            Iterator<Map.Entry<String, String>> iterator = headers.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        Request request = builder.build();
        return mOkHttpClient.newCall(request);
    }

    /**
     *  根据请求地址，发送get异步请求
     **/
    public void get(NetworkOption option, ResponseCallback responseCallback) {
        // A null option returns without a call, so the callback never fires.
        if(option == null) return;
        Call call = createGetCall(option);
        call.enqueue(responseCallback);
    }

    /**
     *  根据请求地址，发送get同步请求
     **/
    public String get(NetworkOption option) throws IOException{
        if(option == null) return null;
        Call call = createGetCall(option);
        // Blocks the calling thread and returns the body whatever the HTTP status.
        return call.execute().body().string();
    }

    private Call createGetCall(NetworkOption option) {
        String url = option.url;
        Map<String, String> headers = option.headers;
        Map<String, String> getParams = option.params;
        //get 需要自己手动拼接参数
        if (getParams != null && getParams.size() > 0) {
            Iterator<Map.Entry<String, String>> iterator = getParams.entrySet().iterator();
            int cnt = 0;
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                // The first entry starts the query with ? and later entries are joined with &, so
                // {a=1, b=2} gives url?a=1&b=2. Entries come in the map's iteration order.
                if (cnt++ == 0) {
                    url += "?" + entry.getKey() + "=" + entry.getValue();
                }else {
                    url += "&" + entry.getKey() + "=" + entry.getValue();
                }
            }
        }

        //提交请求的Request
        Request.Builder builder = new Request.Builder();
        builder.url(url);

        //增加请求头
        if (headers != null && headers.size() > 0) {
            Iterator<Map.Entry<String, String>> iterator = headers.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                // Skips null keys and values, because OkHttp's addHeader rejects null.
                if(entry.getKey() != null && entry.getValue() != null) {
                    builder.addHeader(entry.getKey(), entry.getValue());
                }
            }
        }
        Request request = builder.build();
        return mOkHttpClient.newCall(request);
    }
}
