package com.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewPager 的圆点指示器：每页一个灰点，当前页的点为橙色；翻页时橙点从上一个点滑到下一个点。
 */
public class IndicatorView extends View {

    private final Paint mNormalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSelectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCount;
    /** 当前点的位置，翻页动画中为小数 */
    private float mPosition;
    private final float mRadius;
    private final float mSpace;
    private ValueAnimator mAnimator;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mRadius = 3 * density;
        mSpace = 8 * density;
        mNormalPaint.setColor(Color.parseColor("#D8D8D8"));
        mSelectPaint.setColor(Color.parseColor("#FF552E"));
    }

    /** 点数，当前点回到第一个 */
    public void initIndicator(int count) {
        mCount = count;
        mPosition = 0;
        requestLayout();
        invalidate();
    }

    /** 点数，当前点在 position */
    public void initIndicator(int count, int position) {
        initIndicator(count);
        setCurrentPosition(position);
    }

    public void setCurrentPosition(int position) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mPosition = position;
        invalidate();
    }

    /** 当前点从 start 滑到 next */
    public void playByStartPointToNext(int start, int next) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(start, next);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPosition = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mPosition = next;
        mAnimator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (mCount * 2 * mRadius + Math.max(0, mCount - 1) * mSpace) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * mRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCount <= 0) {
            return;
        }
        float total = mCount * 2 * mRadius + (mCount - 1) * mSpace;
        float startX = (getWidth() - total) / 2 + mRadius;
        float cy = getHeight() / 2f;
        for (int i = 0; i < mCount; i++) {
            canvas.drawCircle(startX + i * (2 * mRadius + mSpace), cy, mRadius, mNormalPaint);
        }
        canvas.drawCircle(startX + mPosition * (2 * mRadius + mSpace), cy, mRadius, mSelectPaint);
    }
}
