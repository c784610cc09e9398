package com.dortefen.wbvideoandroidapp.baselive.live.listener;

/**
 * Receives beauty and filter toggles, and the selected filter as a String name.
 */
public interface IBaseTimelineListener {


    /**
     * 美颜开关
     *
     * @param isOpen true --> 开 false --> 关
     */
    void onOpenBeautyChanged(boolean isOpen);

    /**
     * 滤镜开关
     *
     * @param isOpen true --> 开 false --> 关
     */
    void onOpenFilterChanged(boolean isOpen);

    /**
     * 滤镜选择
     *
     * @param filter 选中的滤镜
     */
    void onFilterChanged(String filter);


}
