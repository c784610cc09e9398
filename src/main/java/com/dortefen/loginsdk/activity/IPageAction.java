package com.dortefen.loginsdk.activity;

/**
 * 登录页面的加载状态，由 Presenter 在请求开始、结束时调用
 */
public interface IPageAction {

    void onLoading();

    void onLoadFinished();
}
