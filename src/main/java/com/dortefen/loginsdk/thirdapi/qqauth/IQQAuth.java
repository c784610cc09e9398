package com.dortefen.loginsdk.thirdapi.qqauth;

/**
 * QQ 授权能力，由接入方通过 LoginConfig.injectQQAuth 注入
 */
public interface IQQAuth {

    String getAppId();

    void getAuthInfo(IQQAuthCallback callback);

    boolean isQQInstalled();
}
