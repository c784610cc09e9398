package com.dortefen.rn.config;

/**
 * react-native 发送给js的公共信息
 */
public interface IWubaRNCommonInfoHandler {

    /**
     * 返回当前app版本号
     */
    String getAppVersionCodeStr();

    /**
     * 返回openudid
     */
    String getOpenudid();
}
