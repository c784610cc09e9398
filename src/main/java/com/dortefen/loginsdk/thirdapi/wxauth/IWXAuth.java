package com.dortefen.loginsdk.thirdapi.wxauth;

/**
 * 微信能力，由接入方通过 LoginConfig.injectWxAuth 注入
 */
public interface IWXAuth {

    boolean isWXAppInstalled();

    void openWXApp();
}
