package com.dortefen.loginsdk.utils;

import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;

/**
 * SDK 自己的 Apache HttpClient（保存 cookie），由给定的连接管理与参数构造
 */
public abstract class HttpClientBase extends DefaultHttpClient {

    protected HttpClientBase(ClientConnectionManager connManager, HttpParams params) {
        super(connManager, params);
    }
}
