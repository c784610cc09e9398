package com.telnetor.sdk.net;

import android.text.TextUtils;

/**
 * 网络配置. 系统属性 telnetor.pay.host (如 http://127.0.0.1:8090) 设置后, 请求地址的协议和主机换成它.
 */
public class RequestConfig {

    public static final String HOST_PROPERTY = "telnetor.pay.host";

    public int connectTimeout = 15000;
    public int readTimeout = 15000;
    public String host;

    /**
     * 重新读取主机设置
     */
    public RequestConfig refresh() {
        host = System.getProperty(HOST_PROPERTY);
        return this;
    }

    /**
     * 按配置换掉url的协议和主机, 保留路径
     */
    public String resolve(String url) {
        if (TextUtils.isEmpty(host) || url == null) {
            return url;
        }
        int schemeEnd = url.indexOf("://");
        int pathStart = schemeEnd < 0 ? -1 : url.indexOf('/', schemeEnd + 3);
        String path = pathStart < 0 ? "" : url.substring(pathStart);
        return (host.endsWith("/") ? host.substring(0, host.length() - 1) : host) + path;
    }
}
