/*
 * A RelativeLayout whose onMeasure discards the specs from its parent and sizes itself exactly
 * from the display's width or height and mRatio. The orientation mode picks which display edge
 * drives the size. The flags set through the setRatio variants pick which side equals that edge.
 * The setters only store values, so changes apply at the next measure pass.
 */
package com.example.zenvelor.selectview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {
    /**
     * Multiplies or divides a display edge depending on the branch taken in onMeasure; a value of
     * 1 gives a square.
     */
    private float mRatio = 1.0f;
    private boolean mWidthFixed = true; //ratio为最大边：长/宽

    /**
     * In portrait, takes precedence over mWidthFixed.
     */
    private boolean mHeightFixed = false;

    /**
     * Only 0, 1 and 3 have branches; any other value, such as 2, measures with zero specs.
     */
    private int mScreenType = 0; //0是竖屏，1是横屏

    public static final int ORIENTATION_PORTRAIT = 0;
    public static final int ORIENTATION_LANDSCAPE = 1;
    public static final int ORIENTATION_PORTRAIT_AND_SCALE = 3;

    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setRatio(float ratio) {
        mRatio = ratio;
        mWidthFixed = true;
        mHeightFixed = false;
    }

    /**
     * mHeightFixed is cleared only by setRatio(float).
     */
    public void setRatioWithHeightFixed(float ratio) {
        mRatio = ratio;
        mHeightFixed = true;
    }

    /**
     * Leaves mHeightFixed unchanged, so after setRatioWithHeightFixed portrait stays height-fixed
     * whatever fixWidth is.
     */
    public void setRatio(float ratio, boolean fixWidth) {
        mRatio = ratio;
        mWidthFixed = fixWidth;
    }

    /**
     * Stores the mode without requesting a layout, so it applies at the next measure.
     */
    public void setOrientation(int type) {
        mScreenType = type;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Log.d("demo-squareLayout", "widthMeasureSpec=" + widthMeasureSpec +
                " heightMeasureSpec=" + heightMeasureSpec + " width=" + this.getWidth() + " height=" + this.getHeight());
        int newWidthSpec;
        int newHeightSpec;
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        // In portrait, mHeightFixed takes the full height; otherwise mWidthFixed takes the full
        // width. For example, width 1080 with ratio 16/9 and mWidthFixed alone gives 1080 wide by
        // 1920 high.
        if (mScreenType == ORIENTATION_PORTRAIT) {
            if (mWidthFixed && !mHeightFixed) {
                newWidthSpec = MeasureSpec.makeMeasureSpec(screenWidth, MeasureSpec.EXACTLY);
                newHeightSpec = MeasureSpec.makeMeasureSpec((int) (screenWidth * mRatio), MeasureSpec.EXACTLY);
            } else if (mHeightFixed) {
                newWidthSpec = MeasureSpec.makeMeasureSpec((int) (screenHeight / mRatio), MeasureSpec.EXACTLY);
                newHeightSpec = MeasureSpec.makeMeasureSpec(screenHeight, MeasureSpec.EXACTLY);
            } else {
                // With neither flag set, height equals the display width and width is that divided
                // by the ratio; 1080 with ratio 2 gives 540 by 1080.
                newWidthSpec = MeasureSpec.makeMeasureSpec((int) (screenWidth / mRatio), MeasureSpec.EXACTLY);
                newHeightSpec = MeasureSpec.makeMeasureSpec(screenWidth, MeasureSpec.EXACTLY);
            }
        } else if (mScreenType == ORIENTATION_LANDSCAPE) {
            // Example: screenHeight 1080 and ratio 16/9 give 1080 / 1.778 = 607 wide by 1080 high.
            if (mWidthFixed) {
                newWidthSpec = MeasureSpec.makeMeasureSpec((int) (screenHeight / mRatio), MeasureSpec.EXACTLY);
                newHeightSpec = MeasureSpec.makeMeasureSpec(screenHeight, MeasureSpec.EXACTLY);
            } else {
                newWidthSpec = MeasureSpec.makeMeasureSpec(screenHeight, MeasureSpec.EXACTLY);
                newHeightSpec = MeasureSpec.makeMeasureSpec((int) (screenHeight / mRatio), MeasureSpec.EXACTLY);
            }
        } else if (mScreenType == ORIENTATION_PORTRAIT_AND_SCALE) {
            // Here the ratio divides the width: 1080 wide with ratio 16/9 gives 607 high.
            if (mWidthFixed) {
                newWidthSpec = MeasureSpec.makeMeasureSpec(screenWidth, MeasureSpec.EXACTLY);
                newHeightSpec = MeasureSpec.makeMeasureSpec((int) (screenWidth / mRatio), MeasureSpec.EXACTLY);
            } else {
                newWidthSpec = MeasureSpec.makeMeasureSpec((int) (screenWidth / mRatio), MeasureSpec.EXACTLY);
                newHeightSpec = MeasureSpec.makeMeasureSpec(screenWidth, MeasureSpec.EXACTLY);
            }
        } else {
            // Zero is an UNSPECIFIED spec of size 0.
            newWidthSpec = 0;
            newHeightSpec = 0;
        }
        Log.d("demo-squareLayout", "widthSpec=" + newWidthSpec + " heightSpec=" + newHeightSpec);
        super.onMeasure(newWidthSpec, newHeightSpec);
    }

}
