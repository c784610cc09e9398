package com.dortefen.loginsdk.views;

import android.view.animation.Interpolator;

/**
 * 对话框弹出时的插值：略微超出后回到终点
 */
public class DialogEnterInterpolator implements Interpolator {

    private static final float TENSION = 1.5f;

    @Override
    public float getInterpolation(float t) {
        t -= 1.0f;
        return t * t * ((TENSION + 1) * t + TENSION) + 1.0f;
    }
}
