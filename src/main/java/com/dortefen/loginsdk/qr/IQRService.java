package com.dortefen.loginsdk.qr;

/**
 * 扫码登录：处理扫到的协议，经 LoginClient.getQRService 提供给宿主
 */
public interface IQRService {

    void handleProtocol(String protocol, IQRCallback callback);

    boolean isSupportProtocol(String protocol);
}
