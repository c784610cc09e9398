/*
 * Draws a circular record button as a Drawable: a white ring plus either a play triangle or a
 * countdown arc around a filled rounded square with a label. start() launches three
 * ObjectAnimators at once: the arc angle toward 360 and the seconds toward 0 over seven seconds,
 * and the inner inset toward the border width over half a second. Their Property objects write
 * fields through setters, and draw() reads those fields. When the seconds animator ends, whether
 * it runs out or stop() cancels it, the running flag is cleared and the onEndListener is told.
 * onBoundsChange caches the ring rectangle and triangle path for draw().
 */
package com.dortefen.certify.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.Property;
import android.view.animation.LinearInterpolator;

public class TimerButton extends Drawable implements Animatable {

    private static final int INNER_ANIMATOR_DURATION = 500;
    /**
     * In seconds; multiplied by 1000 where the arc and countdown durations are set, so both last
     * seven seconds.
     */
    private static final int ANGLE_ANIMATOR_DURATION = 7;


    public static final int MIN_SWEEP_ANGLE = 30;

    private static final LinearInterpolator ANGLE_INTERPOLATOR = new LinearInterpolator();

    private ObjectAnimator mObjectAnimatorAngle;
    private ObjectAnimator mObjectAnimatorSecond;
    private ObjectAnimator mObjectAnimatorInner;

    private float mBorderWidth;
    private Paint mPaint;
    private TextPaint mTextPaint;

    private boolean mRunning;///是否运行
    private boolean mPlay;///是否播放

    private float mCurrentGlobalAngle;//画圆角度
    private float mInnerRadius;//中心矩形内缩距离
    /**
     * Starts at 7 to match the seven-second countdown; the seconds animator counts it down to 0.
     */
    private int mSecond = 7;//剩余秒
    private int mColor;

    /**
     * Ring rectangle, set in onBoundsChange; fInner is recomputed from it on every draw.
     */
    private final RectF fBounds = new RectF();
    private final RectF fInner = new RectF();
    private Path mPath = new Path();

    private onEndListener mOnEndListener;

    public TimerButton(int color, float borderWidth, float textSize) {
        this.mBorderWidth = borderWidth;
        this.mColor = color;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(borderWidth);
        mPaint.setColor(mColor);

        mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(textSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        setupAnimations();
    }

    @Override
    public void draw(Canvas canvas) {

        // Style and color are reset on each pass because the branches below switch the shared
        // paint to FILL and to mColor.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);
        canvas.drawArc(fBounds, 0, 360, false, mPaint);

        if (mPlay) {
            // 画三角
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawPath(mPath, mPaint);
        } else {
            //画秒圆角度
            mPaint.setColor(mColor);
            // Starts at -90 degrees, the top of the circle, and sweeps clockwise by the animated
            // angle.
            canvas.drawArc(fBounds, -90, mCurrentGlobalAngle, false, mPaint);

            //画中心圆角矩形
            mPaint.setStyle(Paint.Style.FILL);
            fInner.set(fBounds);
            // Beyond the ring stroke, the inset grows as mInnerRadius animates from 0 toward
            // mBorderWidth.
            fInner.inset(mInnerRadius + mBorderWidth * 1.2f, mInnerRadius + mBorderWidth * 1.2f);
            // At mInnerRadius 0 the corner radius equals half the height, so the shape is a
            // circle; as the inset grows it becomes a rounded square. With fBounds 90 tall and
            // border 4, the inset is 4.8 and the height 80.4, giving radius 40.2 (a circle); at
            // mInnerRadius 4 the inset is 8.8, the height 72.4, and the radius 36.2 - 6 = 30.2.
            float value = fInner.height() / 2 - mInnerRadius * 1.5f;
            canvas.drawRoundRect(fInner, value, value, mPaint);

            Paint.FontMetricsInt fmi = mTextPaint.getFontMetricsInt();
            //(bottom - top) 是当前文字所占据的高度，需要将总高度减去此高度再除以二作为偏移量
            float offY = (fInner.bottom + fInner.top - fmi.bottom - fmi.top) / 2;
            // The label shows when idle and the remaining seconds while running.
            if (!isRunning()) {
                canvas.drawText("录制", fInner.centerX(), offY, mTextPaint);
            } else {
                canvas.drawText(String.valueOf(mSecond), fInner.centerX(), offY, mTextPaint);
            }
        }

    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        mPaint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Each edge is pulled in by half the stroke width plus half a pixel so the stroke stays
        // inside the bounds.
        fBounds.left = bounds.left + mBorderWidth / 2f + .5f;
        fBounds.right = bounds.right - mBorderWidth / 2f - .5f;
        fBounds.top = bounds.top + mBorderWidth / 2f + .5f;
        fBounds.bottom = bounds.bottom - mBorderWidth / 2f - .5f;

        mPath.reset();
        // The triangle is scaled from the border width. With border 4: offset1 = 20, offset2 = 16,
        // offset3 = 5.2, so it starts at (25.2, 16) and points right to fBounds.centerY(). The
        // left-side points are measured from 0, not from bounds.left.
        float offset1 = 5 * mBorderWidth;
        float offset2 = 4 * mBorderWidth;
        float offset3 = 1.3f * mBorderWidth;
        mPath.moveTo(offset1 + offset3, offset2);// 此点为多边形的起点
        mPath.lineTo(fBounds.right - offset1 + offset3, fBounds.centerY());
        mPath.lineTo(offset1 + offset3, fBounds.bottom - offset2);
        mPath.close(); // 使这些点构成封闭的多边形

    }

    private void setupAnimations() {

        // A single target value makes each animator start from the value its Property's get
        // returns.
        mObjectAnimatorAngle = ObjectAnimator.ofFloat(this, mAngleProperty, 360f);
        mObjectAnimatorAngle.setInterpolator(ANGLE_INTERPOLATOR);
        mObjectAnimatorAngle.setDuration(ANGLE_ANIMATOR_DURATION * 1000);

        mObjectAnimatorSecond = ObjectAnimator.ofInt(this, mTimeProperty, 0);
        mObjectAnimatorSecond.setInterpolator(ANGLE_INTERPOLATOR);
        mObjectAnimatorSecond.setDuration(ANGLE_ANIMATOR_DURATION * 1000);
        // Only onAnimationEnd is used; the other callbacks are empty.
        mObjectAnimatorSecond.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Animator.cancel() also calls onAnimationEnd, so stop() fires this listener too.
                // A countdown that runs out clears mRunning too, so a later start() runs again.
                mRunning = false;
                if (mOnEndListener != null) mOnEndListener.onEnd();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        // Grows the inset from its current value to mBorderWidth in 500 ms, turning the circle
        // into a rounded square.
        mObjectAnimatorInner = ObjectAnimator.ofFloat(this, mInnerProperty, mBorderWidth);
        mObjectAnimatorInner.setInterpolator(ANGLE_INTERPOLATOR);
        mObjectAnimatorInner.setDuration(INNER_ANIMATOR_DURATION);
    }

    /**
     * Routes the animated value through setCurrentGlobalAngle, which also invalidates the
     * drawable.
     */
    private Property<TimerButton, Float> mAngleProperty
            = new Property<TimerButton, Float>(Float.class, "angle") {
        @Override
        public Float get(TimerButton object) {
            return object.getCurrentGlobalAngle();
        }

        @Override
        public void set(TimerButton object, Float value) {
            object.setCurrentGlobalAngle(value);
        }
    };

    private Property<TimerButton, Float> mInnerProperty
            = new Property<TimerButton, Float>(Float.class, "rect") {
        @Override
        public Float get(TimerButton object) {
            return object.getInnerRadius();
        }

        @Override
        public void set(TimerButton object, Float value) {
            object.setInnerRadius(value);
        }
    };

    /**
     * setSecond does not invalidate, so the new digit appears on the redraw that the angle
     * animator triggers at the same time.
     */
    private Property<TimerButton, Integer> mTimeProperty
            = new Property<TimerButton, Integer>(Integer.class, "rect") {
        @Override
        public Integer get(TimerButton object) {
            return object.getSecond();
        }

        @Override
        public void set(TimerButton object, Integer value) {
            object.setSecond(value);
        }
    };

    @Override
    public void start() {
        // A second start() while running is ignored, so the animators are never restarted
        // mid-countdown.
        if (isRunning()) {
            return;
        }
        mRunning = true;
        // Clears play mode so draw() shows the countdown branch.
        mPlay = false;
        mObjectAnimatorSecond.start();
        mObjectAnimatorAngle.start();
        mObjectAnimatorInner.start();

        invalidateSelf();
    }

    @Override
    public void stop() {
        if (!isRunning()) {
            return;
        }
        // Cleared before cancelling, so the cancel path that reaches onAnimationEnd finds the flag
        // already false.
        mRunning = false;
        mPlay = false;
        mObjectAnimatorSecond.cancel();
        mObjectAnimatorAngle.cancel();
        mObjectAnimatorInner.cancel();

        invalidateSelf();
    }

    /**
     * In play mode draw() shows only the ring and the triangle; the animators keep running
     * underneath.
     */
    public void setPlay(boolean palay) {
        this.mPlay = palay;
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return mRunning;
    }

    public void setCurrentGlobalAngle(float currentGlobalAngle) {
        mCurrentGlobalAngle = currentGlobalAngle;
        invalidateSelf();
    }

    public float getCurrentGlobalAngle() {
        return mCurrentGlobalAngle;
    }

    public float getInnerRadius() {
        return mInnerRadius;
    }

    public void setInnerRadius(float innerRadius) {
        mInnerRadius = innerRadius;
        invalidateSelf();
    }

    public int getSecond() {
        return mSecond;
    }

    public void setSecond(int second) {
        this.mSecond = second;
    }

    public interface onEndListener {
        void onEnd();
    }

    public void setOnEndListener(onEndListener listener) {
        this.mOnEndListener = listener;
    }
}
