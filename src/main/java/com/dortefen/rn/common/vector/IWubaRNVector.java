package com.dortefen.rn.common.vector;

/**
 * 承载RN页面的载体（Activity或Fragment），接收加载与热更新的各阶段
 */
public interface IWubaRNVector extends IWubaDataVector {
    void startLoadBundle();

    void completeLoadBundle();

    void startHotUpdate();

    void completeHotUpdate();

    void exception(Exception e);

    void showTitleBarOrNot(boolean isShow, boolean hasAnim);

    void floatTitle(boolean isFloat);

    void showLoading();

    void dismissLoading();

    void statistics(String logKey, long duration);
}
