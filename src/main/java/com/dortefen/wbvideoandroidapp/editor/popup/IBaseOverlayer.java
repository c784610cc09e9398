/*
 * Contract for an overlay typed by T: open and close receive a T, and the overlay reports its
 * animation type (none, bottom or center) and the view to animate.
 */
package com.dortefen.wbvideoandroidapp.editor.popup;

import android.view.View;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IBaseOverlayer<T> {

    int ANIMATION_NONE = -1;
    int ANIMATION_BOTTOM = 0;
    int ANIMATION_CENTER = 1;

    @Retention(RetentionPolicy.SOURCE)
    @interface OverLayerAnimationType {

    }

    /**
     * 打开 浮层
     */
    void onOpen(T extras);

    /**
     * 关闭 浮层
     */
    void onClose(T clickView);

    /**
     * 获取 动画类型
     */
    @OverLayerAnimationType
    int getAnimationType();

    View getAnimationView();
}
