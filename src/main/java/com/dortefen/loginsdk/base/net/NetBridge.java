package com.dortefen.loginsdk.base.net;

/**
 * 基础模块的网络实现，由登录SDK初始化时注入
 */
public final class NetBridge {

    public interface INetRequestBridge {
        void onRequest(RequestBuilder builder);
    }

    private static volatile INetRequestBridge netImpl;

    private NetBridge() {
    }

    public static void injectNetImpl(INetRequestBridge impl) {
        netImpl = impl;
    }
}
