package com.dortefen.loginsdk.activity;

/**
 * H5 页面的界面动作，由 bridge 处理器在请求开始、结束时调用
 */
public interface IWebPageAction {

    void onLoading();

    void onLoadFinished();

    void setActivityTitle(String title);
}
