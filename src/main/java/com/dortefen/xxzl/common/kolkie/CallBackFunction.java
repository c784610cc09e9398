package com.dortefen.xxzl.common.kolkie;

/**
 * 把插件的结果回传给页面
 */
public interface CallBackFunction {
    void onCallBack(String data);
}
