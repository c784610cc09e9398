package com.dortefen.lbg.meeting.lib.mvp.presenter;

import com.dortefen.lbg.meeting.api.view.IView;

/**
 * presenter 的接口
 * 定义 view层相关的接口操作
 */

public interface IPresenter<T extends IView> {

    /**
     * 在view层生命周期的 onResume 调用
     */
    void onResume();

    /**
     * 在view层生命周期的 onPause 调用
     */
    void onPause();


    /**
     * 当view初始化的时候 added to attach 调用
     */
    void attachView(T view);

    /**
     * 当view销毁的时候  onDestroy 调用
     */
    void detachView();

    /**
     * 判断当前是否有view引用存在
     */
    boolean isViewAttach();

}
