package com.dortefen.rn.config;

/**
 * 界面进退出动画句柄，返回0则展示系统默认动画
 */
public interface IWubaRNActivityAnimHandler {

    int getActivityOpenEnterAnim();

    int getActivityOpenExitAnim();

    int getActivityCloseEnterAnim();

    int getActivityCloseExitAnim();
}
