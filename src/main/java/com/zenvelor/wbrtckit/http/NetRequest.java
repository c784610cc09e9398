/*
 * Base for every HTTP request. It holds the URL, headers, timeouts, flags and listener, and builds
 * the final URL. As a Runnable it is what AsyncRequestDispatcher executes: run() rechecks
 * cancellation on the worker thread, then hands the request to NetManager's engine for
 * asynchronous execution. Subclasses decide the content type and how response text is parsed.
 */
package com.zenvelor.wbrtckit.http;

import android.text.TextUtils;

import com.zenvelor.wbrtckit.Logger;

import java.util.Map;

public abstract class NetRequest implements Runnable{
    public int tag = -1;
    public String url;
    public Map<String, String> headers;

    // 应答数据中含有的headers
    public Map<String, String> respHeaders;
    public boolean isGzip = false;
    public int timeoutConnection;
    public int timeoutSocket;
    /**
     * Read only at the start of run() and of SyncRequest.execute, so setting it after that has no
     * effect in this class.
     */
    public boolean isCancelled = false;

    public RequestListener listener;

    /**
     * 请求的url里是否需要加上系统信息（os=android）
     */
    public boolean isHasSystemInfo = false;
    /**
     * 额外传输的信息
     */
    public String extraInfo = null;

    /**
     * Always yields "&os=android", because the space and '+' replacements find nothing in the
     * fixed string. Null is returned only if building the string throws.
     */
    protected String makeUrlWithSystemInfo() {
        String urlWithSystemInfo = null;
        try {
            StringBuffer sb = new StringBuffer();
            sb.append("&os=android");
            urlWithSystemInfo = sb.toString();
            if (!TextUtils.isEmpty(urlWithSystemInfo)) {
                urlWithSystemInfo = urlWithSystemInfo.replace(' ', '_');
                urlWithSystemInfo = urlWithSystemInfo.replace('+', '_');
            }
            Logger.debug(TAG, "urlWithSystemInfo: " + urlWithSystemInfo);
        }
        catch(Exception e) {
            Logger.error(TAG, "NetRequest makeUrlWithSystemInfo 错误"+e);
        }
        return urlWithSystemInfo;
    }

    public String getUrl(){
        StringBuffer sb = new StringBuffer();
        if(url.contains("?")) {
            sb.append(url);
        }else{
            sb.append(url+"?");
        }
        if (isHasSystemInfo) {
            String req=makeUrlWithSystemInfo();
            if(!TextUtils.isEmpty(req)) {
                sb.append(req);
            }
        }

        Logger.debug(TAG, "url = "+sb.toString());
        return sb.toString();
    }

    public Map<String, String> getHeaders(){
        return headers;
    }

    private static final String TAG="NetRequest";

    /** netRequest子类实现自定义的参数content-type，主要用于post子类 */
    public abstract String getContentType();
    @Override
    public void run() {
        // 这里主要是处理在线程中再次判断cancel状态：
        if (!isCancelled) {
            // Cancellation may have happened while the task waited in the dispatcher's queue,
            // hence this second check. A cancelled request is skipped with no listener callback.
            NetManager.getInstance().getEngine().executeAsync(this);
        }
    }

    /**
     * 解析应答数据
     */
    public abstract Object parseResponse(String respData);

    @Override
    public String toString() {
        return "NetRequest" + "{" +
                "tag=" + tag +
                ", url='" + url + '\'' +
                ", isGzip=" + isGzip +
                ", timeoutConnection=" + timeoutConnection +
                ", timeoutSocket=" + timeoutSocket +
                ", isCancelled=" + isCancelled +
                ", header=" + headers +
                ", respHeaders=" + respHeaders +
                ", onHttpReqListener=" + listener +
                ", canDirectIp=" + canDirectIp +
                ", isNeedCookie=" + isNeedCookie +
                ", isHasSystemInfo=" + isHasSystemInfo +
                ", extraInfo='" + extraInfo + '\'' +
                '}';
    }

    //是否支持直传ip,默认支持
    public boolean canDirectIp = true;

    /**
     * 是否需要添加Cookie
     */
    public boolean isNeedCookie=false;
}
