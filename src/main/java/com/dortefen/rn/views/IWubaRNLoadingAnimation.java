package com.dortefen.rn.views;

/**
 * 加载中动画
 */
public interface IWubaRNLoadingAnimation {
    void startAnimation();

    void stopAnimation();
}
