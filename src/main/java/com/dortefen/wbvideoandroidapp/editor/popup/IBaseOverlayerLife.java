package com.dortefen.wbvideoandroidapp.editor.popup;

/**
 * Lifecycle callbacks for an overlay layer. The varargs params are untyped, so caller and
 * implementation must agree on their order and types.
 */
public interface IBaseOverlayerLife {

    /**
     * 加载view
     */
    void loadOnCreate(Object... params);

    /**
     * 需要加载比较耗时，需要异步加载
     */
    void activeOnStart();

    /**
     * 重用的时候会频繁加载和销毁
     * 在onCreate里面实现重用逻辑，重用的时候除去相关处理该view的代码，降低耗时
     */
    void reload(Object... params);

    /**
     * 回到前台的时候后回调
     */
    void activityResume(Object... params);

    /**
     * 离开前台的时候回调
     */
    void activityPause(Object... params);

    /**
     * 离开代码范围的时候回调
     * 1.没有加载需要销毁的对象
     * 2.停止计时，反注册一些操作
     */
    void disactiveOnStop();

    /**
     * 销毁的时候回调
     * 1.尽量做好终极销毁，防止内存泄露
     */
    void destory(Object... params);

    /**
     * 返回键回调
     *
     * @return true：消耗按键, false不消耗按键
     */
    boolean onBackPressed();

}
