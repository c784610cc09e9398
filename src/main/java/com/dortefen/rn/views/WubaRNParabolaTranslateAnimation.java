/*
 * Translates a view along a parabola. initialize resolves the two values into pixel deltas using
 * their types, and applyTransformation sets the matrix each frame. x moves linearly to twice its
 * delta, while y reaches its delta at the midpoint and returns to zero.
 */
package com.dortefen.rn.views;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class WubaRNParabolaTranslateAnimation extends Animation {
    private float mxTopValue;
    private float myTopValue;
    private float mxTopDelta;
    private float myTopDelta;
    private int mXType = 0;
    private int myType = 0;

    public WubaRNParabolaTranslateAnimation(float xTopValue, float yTopValue) {
        this.mxTopValue = xTopValue;
        this.myTopValue = yTopValue;
        // ABSOLUTE means both values are taken as pixels.
        this.mXType = ABSOLUTE;
        this.myType = ABSOLUTE;
    }

    public WubaRNParabolaTranslateAnimation(int xType, float xTopValue, int yType, float yTopValue) {
        this.mxTopValue = xTopValue;
        this.myTopValue = yTopValue;
        this.mXType = xType;
        this.myType = yType;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {

        float x = mxTopDelta * 2 * interpolatedTime;
        // 4t(1-t) is 1 at t=0.5 and 0 at both ends. With y=-40 the view peaks 40 px up, then lands
        // back.
        float y = myTopDelta * 4 * interpolatedTime * (1 - interpolatedTime);
        t.getMatrix().setTranslate(x, y);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        mxTopDelta = resolveSize(mXType, mxTopValue, width, parentWidth);
        myTopDelta = resolveSize(myType, myTopValue, height, parentHeight);
    }
}
