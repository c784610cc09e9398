package com.zenvelor.core.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 按宽高比测量的预览容器。ratio 为高/宽：竖屏时宽取父布局给的宽、高 = 宽 x ratio；
 * 横屏时高取父布局给的高、宽 = 高 / ratio。
 */
public class SquareLayout extends RelativeLayout {
    public static final int ORIENTATION_PORTRAIT = 0;
    public static final int ORIENTATION_LANDSCAPE = 1;

    private float mRatio = 1.0f;
    private int mOrientation = ORIENTATION_PORTRAIT;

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
        requestLayout();
    }

    public void setOrientation(int orientation) {
        mOrientation = orientation;
        requestLayout();
    }

    /**
     * 以中心为轴等比缩放整个容器
     */
    public void setScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mRatio <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width;
        int height;
        if (mOrientation == ORIENTATION_LANDSCAPE) {
            height = MeasureSpec.getSize(heightMeasureSpec);
            width = (int) (height / mRatio);
        } else {
            width = MeasureSpec.getSize(widthMeasureSpec);
            height = (int) (width * mRatio);
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
