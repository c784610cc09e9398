package com.zenvelor.videocache;

/**
 * 记录本地代理当前监听的地址和端口
 */
public final class ProxyAddress {

    private static volatile String sHost;
    private static volatile int sPort = -1;

    private ProxyAddress() {
    }

    public static void record(String host, int port) {
        sHost = host;
        sPort = port;
    }

}
