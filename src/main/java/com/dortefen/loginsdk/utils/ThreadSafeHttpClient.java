package com.dortefen.loginsdk.utils;

import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.HttpParams;

/**
 * 多线程共用的 HttpClient：连接来自线程安全的连接池
 */
public class ThreadSafeHttpClient extends HttpClientBase {

    public ThreadSafeHttpClient(ThreadSafeClientConnManager connManager, HttpParams params) {
        super(connManager, params);
    }
}
