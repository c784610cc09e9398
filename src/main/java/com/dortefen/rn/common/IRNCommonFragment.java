package com.dortefen.rn.common;

import android.view.View;

/**
 * RN页面Fragment的界面操作
 */
public interface IRNCommonFragment {
    RNCommonFragmentDelegate getFragmentDelegate();

    void showErrorView();

    void isShowTitleBar(boolean isShow);

    View findViewById(int resId);

    void updateTitle(String title);
}
