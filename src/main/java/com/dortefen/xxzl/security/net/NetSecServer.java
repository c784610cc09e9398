package com.dortefen.xxzl.security.net;

import com.dortefen.xxzl.xznet.Callback;
import com.dortefen.xxzl.xznet.FormBody;
import com.dortefen.xxzl.xznet.XZHttpClient;
import com.dortefen.xxzl.xznet.XZRequest;

/**
 * 网络加固的配置服务，地址为设置 "xznetsec.server.url"（系统属性）
 */
class NetSecServer {
    private static final XZHttpClient client = new XZHttpClient();

    static void post(String path, FormBody body, Callback callback) {
        String url = System.getProperty("xznetsec.server.url", "https://netsec.example/");
        url = url.endsWith("/") ? url : url + "/";
        client.newCall(new XZRequest.Builder().url(url + path).post(body).build()).enqueue(callback);
    }
}
