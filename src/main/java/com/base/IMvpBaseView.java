package com.base;

/**
 * MVP 的 View 层：页面查找控件、填充数据、设置监听，Presenter 通过 showToast 提示用户。
 */
public interface IMvpBaseView {

    void initView();

    void initData();

    void initListener();

    void showToast(String msg);
}
