package com.view.rollerview;

/**
 * @Description: 指示器的基本职责和规范
 */
public interface HintView {

    //初始化
    void initView(int length, int gravity);

    //改变状态
    void setCurrent(int current);

}
