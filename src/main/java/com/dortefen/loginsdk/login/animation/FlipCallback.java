package com.dortefen.loginsdk.login.animation;

/**
 * 登录、注册页翻转切换的各个时点
 */
public interface FlipCallback {
    /** 翻到一半时换成注册页 */
    void onFlipToRegister();

    /** 翻到一半时换成登录页 */
    void onFlipToLogin();

    void onFlipStarted();

    void onFlipFinished();
}
