package com.dortefen.loginsdk.thirdapi;

/**
 * 三方（微信、QQ、微博）登录流程结束的回调
 */
public interface IThirdLoginCallback {

    void onFinish(boolean success, String msg);
}
