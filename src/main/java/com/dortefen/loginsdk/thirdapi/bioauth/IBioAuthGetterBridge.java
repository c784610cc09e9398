package com.dortefen.loginsdk.thirdapi.bioauth;

/**
 * 生物指纹模块请求的服务地址
 */
public interface IBioAuthGetterBridge {

    String getASKUrl();

    String getAuthkeyUrl();

    String getOpenUrl();

    String getSupportUrl();

    String getVerifyUrl();
}
