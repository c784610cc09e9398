package com.dortefen.loginsdk.thirdapi.weiboauth;

/**
 * 微博授权能力，由接入方通过 LoginConfig.injectWeiboAuth 注入
 */
public interface IWeiboAuth {

    void authorize(IWeiboAuthCalback calback);

    String getAppId();

    boolean isWeiboInstalled();

    void prepareWeiboSdk();

    interface IWeiboAuthCalback {
        void onWeiBoAuthFinished(int code, String msg, WeiboAuthInfoBean weiboAuthInfoBean);
    }
}
