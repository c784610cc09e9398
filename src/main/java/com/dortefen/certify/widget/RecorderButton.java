/*
 * Draws a circular record button as a Drawable that runs its own six-second countdown. While idle
 * it shows a filled circle with a start label. start() sets mRunning and launches three
 * ObjectAnimators that drive the sweep angle, the remaining seconds and the inner radius through
 * Property objects, whose setters store the value and, for angle and radius, call invalidateSelf
 * so draw() repaints. When the seconds animator ends, the registered onEndListener is told. stop()
 * clears mRunning and cancels the animators, and the next draw falls back to the idle look.
 */
package com.dortefen.certify.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.Property;
import android.view.animation.LinearInterpolator;

/**
 * 录制按钮
 */
public class RecorderButton extends Drawable implements Animatable{

    public static  final  int MIN_SWEEP_ANGLE=30;//最小角度
    /**
     * Length of one recording in seconds; setupAnimations multiplies it by 1000 for a 6000 ms
     * duration and also uses it as the countdown's first value.
     */
    private static final int ANGLE_ANIMATOR_DURATION = 6;
    /**
     * Shared by all three animators so the arc and the countdown advance at a constant rate.
     */
    private static final LinearInterpolator ANGLE_INTERPOLATOR = new LinearInterpolator();
    private static final int INNER_ANIMATOR_DURATION = 500;

    /**
     * Bounds inset by half the stroke width (see onBoundsChange); both arcs and the text baseline
     * are computed from it.
     */
    private final RectF fBounds = new RectF();
    private final RectF fInner = new RectF();
    private float mBorderWidth;
    /**
     * Seconds shown while running; starts at 6 to match the countdown's first value.
     */
    private int mSecond = 6;
    private int mColor, mBgColor;
    private float mCurrentGlobalAngle, mInnerRadius;
    private boolean mRunning;
    private ObjectAnimator mObjectAnimatorAngle, mObjectAnimatorSecond, mObjectAnimatorInner;


    /**
     * Shared by both branches of draw(), which reset its style and color on each call, so state a
     * branch does not reset, such as the round cap, carries over to later frames.
     */
    private Paint mPaint;
    private TextPaint mTextPaint;

    public RecorderButton(int color,int bgColor,float borderWidth,float textSize){
        mBorderWidth=borderWidth;
        mColor=color;
        mBgColor=bgColor;

        mPaint=new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(borderWidth);
        mPaint.setColor(color);

        mTextPaint=new TextPaint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(textSize);
        mTextPaint.setFakeBoldText(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        // Animators are built once here and reused by every start()/stop() cycle.
        setupAnimations();
    }

    @Override
    public void draw(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        Paint.FontMetricsInt fontMetrics=mTextPaint.getFontMetricsInt();
        // Centres the text vertically, because the font metrics top is negative and bottom
        // positive relative to the baseline: bounds 0..100 with top -30 and bottom 8 give (100 - 8
        // + 30)/2 = 61, so the glyph box spans 31..69 around the centre 50.
        float baseline=(fBounds.bottom+fBounds.top-fontMetrics.bottom-fontMetrics.top)/2f;
        if(!isRunning()) {//未开始
            mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            mTextPaint.setColor(Color.WHITE);
            // Full circle filled and stroked in the color mPaint already holds, which is mColor
            // after either branch has run.
            canvas.drawArc(fBounds,0,360,false,mPaint);
            mPaint.setColor(mColor);
            canvas.drawText("开始录制",fBounds.centerX(),baseline,mTextPaint);
        }else{//已经开始
            //画背景
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(mBgColor);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            // Complete ring in the background color, stroke only, as the track under the progress
            // arc.
            canvas.drawArc(fBounds,0,360,false,mPaint);
            //画进度
            mPaint.setColor(mColor);
            // Starts at -90 (12 o'clock) and sweeps clockwise by the animated angle, closing the
            // circle at 360 when the six seconds are up.
            canvas.drawArc(fBounds,- 90 - 0, + mCurrentGlobalAngle, false, mPaint);
            mTextPaint.setColor(mColor);
            // setSecond does not invalidate, so this label refreshes only because the angle setter
            // invalidates on every frame.
            canvas.drawText(String.valueOf(mSecond)+"s",fBounds.centerX(),baseline,mTextPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // The stroke is centred on the path, so insetting by half the border width keeps it inside
        // the bounds: border 10 on bounds 0..100 puts the path at 5..95 and the stroke over
        // 0..100.
        fBounds.left = bounds.left + mBorderWidth / 2f;
        fBounds.right = bounds.right - mBorderWidth / 2f;
        fBounds.top = bounds.top + mBorderWidth / 2f;
        fBounds.bottom = bounds.bottom - mBorderWidth / 2f;
    }

    private void setupAnimations() {
        // Angle and seconds are given explicit start values, so every start() runs the full arc
        // and countdown again instead of running on from where the last run stopped.
        mObjectAnimatorAngle = ObjectAnimator.ofFloat(this, mAngleProperty, 0f, 360f);
        mObjectAnimatorAngle.setInterpolator(ANGLE_INTERPOLATOR);
        mObjectAnimatorAngle.setDuration(ANGLE_ANIMATOR_DURATION * 1000);

        // Integer countdown from 6 to 0 over the same 6000 ms; with the linear interpolator it
        // reads 3 at the half-way point.
        mObjectAnimatorSecond = ObjectAnimator.ofInt(this, mTimeProperty, ANGLE_ANIMATOR_DURATION, 0);
        mObjectAnimatorSecond.setInterpolator(ANGLE_INTERPOLATOR);
        mObjectAnimatorSecond.setDuration(ANGLE_ANIMATOR_DURATION * 1000);
        mObjectAnimatorSecond.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Runs when the countdown finishes; under Android's animator rules cancel() also
                // ends an animation, so stop() reaches this callback too.
                if(mOnEndListener!=null){
                    mOnEndListener.onEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        // Only an end value is given, so on each start the animator reads its start value through
        // mInnerProperty.get.
        mObjectAnimatorInner = ObjectAnimator.ofFloat(this, mInnerProperty, mBorderWidth);
        mObjectAnimatorInner.setInterpolator(ANGLE_INTERPOLATOR);
        mObjectAnimatorInner.setDuration(INNER_ANIMATOR_DURATION);
    }

    @Override
    public void start() {
        // Repeated start() calls while running are ignored, so the animators are not restarted
        // mid-count.
        if (isRunning()) {
            return;
        }
        // Set before invalidating so the next draw() takes the running branch.
        mRunning = true;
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
        // Clearing the flag makes the next draw show the idle look; the angle and seconds keep
        // their last values until the next start().
        mRunning = false;
        mObjectAnimatorSecond.cancel();
        mObjectAnimatorAngle.cancel();
        mObjectAnimatorInner.cancel();
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return mRunning;
    }

    /**
     * Lets the animator read and write the sweep angle through the public getter and setter.
     */
    private Property<RecorderButton, Float> mAngleProperty = new Property<RecorderButton, Float>(Float.class, "angle") {
        @Override
        public Float get(RecorderButton progressButton) {
            return progressButton.getCurrentGlobalAngle();
        }

        @Override
        public void set(RecorderButton progressButton, Float value) {
            progressButton.setCurrentGlobalAngle(value);
        }
    };

    public void setCurrentGlobalAngle(float currentGlobalAngle) {
        mCurrentGlobalAngle = currentGlobalAngle;
        // This invalidation drives the repaint on every animation frame.
        invalidateSelf();
    }

    public float getCurrentGlobalAngle() {
        return mCurrentGlobalAngle;
    }

    private Property<RecorderButton, Float> mInnerProperty = new Property<RecorderButton, Float>(Float.class, "rect") {
        @Override
        public Float get(RecorderButton progressButton) {
            return progressButton.getInnerRadius();
        }

        @Override
        public void set(RecorderButton progressButton, Float value) {
            progressButton.setInnerRadius(value);
        }
    };

    private Property<RecorderButton, Integer> mTimeProperty = new Property<RecorderButton, Integer>(Integer.class, "rect") {
        @Override
        public Integer get(RecorderButton progressButton) {
            return progressButton.getSecond();
        }

        @Override
        public void set(RecorderButton progressButton, Integer value) {
            progressButton.setSecond(value);
        }
    };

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
        // Stores only; the repaint comes from the angle setter.
        mSecond = second;
    }

    /**
     * Optional; while null the countdown ends without notice.
     */
    private onEndListener mOnEndListener;
    public void setOnEndListener(onEndListener listener){
        mOnEndListener=listener;
    }
    public interface onEndListener{
        public void onEnd();
    }
}
