package com.example.wbvideo.selectview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Loading mark of the pickers while clips are transcoded: two dots that swing apart and back.
 * setDuration starts the swing with that period; releaseAnim stops it.
 */
public class CircleLoadingView extends View {
    private static final int[] COLORS = {Color.parseColor("#FF552E"), Color.parseColor("#3A8CFF")};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mMaxOffset;
    private float mOffset;
    private ValueAnimator mAnimator;

    public CircleLoadingView(Context context) {
        this(context, null);
    }

    public CircleLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mRadius = 6 * density;
        mMaxOffset = 12 * density;
    }

    public void setDuration(int duration) {
        releaseAnim();
        mAnimator = ValueAnimator.ofFloat(-mMaxOffset, mMaxOffset);
        mAnimator.setDuration(duration);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mOffset = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    public void releaseAnim() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        releaseAnim();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        mPaint.setColor(COLORS[0]);
        canvas.drawCircle(cx - mOffset, cy, mRadius, mPaint);
        mPaint.setColor(COLORS[1]);
        canvas.drawCircle(cx + mOffset, cy, mRadius, mPaint);
    }
}
