package com.dortefen.rn.common;

/**
 * 承载RN页面的Activity对标题栏的控制
 */
public interface ITitileBarPosition {
    void titleFloat(boolean isFloat);

    void showTitleBar(boolean isShow);

    void showTitleWiteAnimation(boolean isShow, boolean isShowAnimation);
}
