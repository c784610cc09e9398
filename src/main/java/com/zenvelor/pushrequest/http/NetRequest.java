/*
 * Base for one asynchronous HTTP call: subclasses supply parseData and getContentType, and callers
 * fill the public fields and then call start. start hands the object to the shared HttpAsyncEngine
 * pool. On a pool thread, run asks HttpEngine for an IHttpEngine and passes itself to requestData,
 * which reads the URL, headers and settings from these fields. Cancellation is a flag that is
 * checked once, when run begins.
 */
package com.zenvelor.pushrequest.http;

import android.text.TextUtils;

import com.zenvelor.core.util.LogUtils;

import java.util.Map;

/**
 * 网络请求类
 */
public abstract class NetRequest implements Runnable {
    private final static String TAG = "NetRequest";

    public int tag = -1;
    public String url;
    public boolean isGzip = false;
    public int timeoutConnection;
    public int timeoutSocket;
    /**
     * Set by HttpAsyncEngine.removeAllReqs when the request is taken out of the queue.
     */
    public boolean isCancelled = false;
    public Map<String, String> header;
    public Map<String, String> respHeaders;
    /**
     * Receives onReqError with code -7 when the pool rejects the request, and is the key
     * removeAllReqs uses to pick requests.
     */
    public HttpReqListener onHttpReqListener;
    public boolean canDirectIp = true;// 是否允许直连IP,默认为true
    public boolean isNeedCookie = false;// 是否需要回写cookie
    public boolean isHasSystemInfo = false; // 是否需要拼接系统信息
    public String extraInfo = null;

    public Map<String, String> getHeaders() {
        return header;
    }

    // 解析网络请求返回数据
    public abstract Object parseData(String result);

    // 数据类型
    public abstract String getContentType();

    public String getUrl() {
        StringBuffer urlBuf = new StringBuffer();
        if (url.contains("?")) {
            urlBuf.append(url);
        } else {
            urlBuf.append(url).append("?");
        }

        if (isHasSystemInfo) {
            String urlAppend = makeUrlWithSystemInfo();
            if (!TextUtils.isEmpty(urlAppend)) {
                urlBuf.append(urlAppend);
            }
        }

        LogUtils.d(TAG, "url = " + urlBuf.toString());
        return urlBuf.toString();
    }

    // 请求url后面附带系统信息
    protected String makeUrlWithSystemInfo() {
        // The text starts with '&' so that it can follow the query marker getUrl guarantees. It
        // stays null only if building it throws.
        String extra = null;
        try {
            StringBuffer urlSB = new StringBuffer();
            urlSB.append("&os=android");
            extra = urlSB.toString();
            if (!TextUtils.isEmpty(extra)) {
                // 空格和加号替换为下划线
                extra = extra.replace(' ', '_');
                extra = extra.replace('+', '_');
            }
            LogUtils.d(TAG, "urlWithSystemInfo: " + extra);
        } catch (Exception e) {
            LogUtils.e(TAG, "NetRequest makeUrlWithSystemInfo 错误" + e);
        }
        return extra;
    }

    // 请求动作执行处
    public void run() {
        // The flag is read only once, here; setting it after requestData has begun does not stop
        // the call from this method.
        if (!isCancelled) {
            // 创建相应的请求对象
            IHttpEngine engine = HttpEngine.getInstance().createHttpEngine();
            // 执行方法进行网络请求
            engine.requestData(this);
        }
    }

    // 设置url
    public void setUrl(String url) {
        this.url = url;
    }

    // 请求开始
    public void start() {
        // Returns at once; the network work happens later on a pool thread, or the listener
        // receives -7 if the pool is full.
        HttpAsyncEngine.getInstance().startRequest(this);
    }

    @Override
    public String toString() {
        return "NetRequest{" +
                "tag=" + tag +
                ", url='" + url + '\'' +
                ", isGzip=" + isGzip +
                ", timeoutConnection=" + timeoutConnection +
                ", timeoutSocket=" + timeoutSocket +
                ", isCancelled=" + isCancelled +
                ", header=" + header +
                ", respHeaders=" + respHeaders +
                ", onHttpReqListener=" + onHttpReqListener +
                ", canDirectIp=" + canDirectIp +
                ", isNeedCookie=" + isNeedCookie +
                ", isHasSystemInfo=" + isHasSystemInfo +
                ", extraInfo='" + extraInfo + '\'' +
                '}';
    }
}
