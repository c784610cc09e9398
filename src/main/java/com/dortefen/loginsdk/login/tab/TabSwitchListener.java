package com.dortefen.loginsdk.login.tab;

/**
 * 手机号登录、注册页之间翻转切换的各个时点
 */
public interface TabSwitchListener {
    void onSwitchToRegister();

    void onSwitchToLogin();

    void onFlipStart();

    void onFlipEnd();
}
