/*
 * A custom view draws a bar that fills over a configured number of seconds, with a fixed marker at
 * the minimum-length position. start() derives a pixels-per-second speed from the screen width and
 * posts a runnable that re-posts itself every 10 ms to invalidate the view. Each onDraw computes
 * the filled width from wall-clock time since start and calls stop() once it reaches the measured
 * width. stop() removes the runnable and tells the OnStatusListener whether progress passed the
 * marker. The context must be an Activity, because the constructor casts it and start() reads the
 * window's display.
 */
package com.soldavik.ui.videorecorder.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.soldavik.R;

/**
 * 录视频进度条
 */
public class RecordProgressBar extends View {

    // 默认背景色
    private static final int DEFAULT_BACKGROUND_COLOR = Color.parseColor("#464646"); // 背景
    private static final int DEFAULT_RUNNING_COLOR = Color.parseColor("#FF552E"); // 运行
    private static final int DEFAULT_CANCEL_COLOR = Color.parseColor("#ff0000"); // 取消
    /**
     * In seconds; onMeasure also divides by this constant for the marker, so setRunningTime()
     * never moves the marker.
     */
    private static final int DEFAULT_RUNNING_TIME = 20; // 20second
    /**
     * In seconds; with the defaults the marker sits at 3/20 of the view width.
     */
    private static final int DEFAULT_MIN_TIME = 3;
    /**
     * Redraw interval in milliseconds for LoopInvalidateRunnable.
     */
    private static final long INVALIDATE_DELAY = 10;
    // 运行颜色
    private int mRunningColor;
    // 背景颜色
    private int mBgColor;
    // 运行时间
    private int mRunningTime;
    // 最短时长指示线的位置
    private float indicatorLeft;

    private OnStatusListener mOnStatusListener;

    // 默认画笔
    private Paint mDefaultPaint;
    // 进度画笔
    private Paint mPaintRunning;
    // 开始时间
    private long mStartTime;

    // 当前进度位置
    private float currentLeft;
    // 每秒运行的间距
    private float mRunSpeed;
    // 当前状态是否开始
    private boolean isStart = false;
    // view的宽度
    private int mWidth;

    private Activity activity;

    // 当前的刷新任务
    private LoopInvalidateRunnable mLoopRunnable;

    public RecordProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.RecordProgressBar);
        mBgColor = mTypedArray.getColor(R.styleable.RecordProgressBar_progress_bg_color, DEFAULT_BACKGROUND_COLOR); // 背景颜色
        mRunningColor = mTypedArray.getColor(R.styleable.RecordProgressBar_progress_color, DEFAULT_RUNNING_COLOR); // 运行颜色
        mRunningTime = mTypedArray.getInteger(R.styleable.RecordProgressBar_progress_time, DEFAULT_RUNNING_TIME); // 运行时间
        mTypedArray.recycle();
        // The cast throws ClassCastException when the view is inflated with a non-Activity
        // context.
        activity = (Activity) context;
        // 默认画笔
        mDefaultPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDefaultPaint.setColor(mBgColor);
        // 进度画笔
        mPaintRunning = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintRunning.setColor(mRunningColor);
    }

    public RecordProgressBar(Context context) {
        this(context, null);
        activity = (Activity) context;
    }

    public RecordProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        activity = (Activity) context;
    }

    public void setOnFinishListener(OnStatusListener onFinishListener) {
        this.mOnStatusListener = onFinishListener;
    }

    /**
     * Takes effect on the next start(); zero makes start() throw ArithmeticException from its
     * integer division.
     */
    public void setRunningTime(int time) {
        this.mRunningTime = time;
    }

    public void start() {
        isStart = true;
        currentLeft = 0;
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        mStartTime = System.currentTimeMillis();
        // Integer division on the screen width, not the view width, e.g. 1080 / 20 = 54 px per
        // second; 1000 / 3 truncates to 333.
        mRunSpeed = (dm.widthPixels) / mRunningTime;

        // 刷新视图
        Handler handler = getHandler();
        // getHandler() is null while the view is detached, and then no redraw loop starts, so the
        // bar does not advance.
        if (handler != null) {
            // Drops any loop from an earlier start() so repeated calls never run two loops at
            // once.
            handler.removeCallbacks(mLoopRunnable);
            mLoopRunnable = new LoopInvalidateRunnable(handler, this);
            handler.post(mLoopRunnable);
        }

    }

    public void stop() {
        isStart = false;
        // The redraw shows only the background and marker, because onDraw draws progress only
        // while isStart is true.
        invalidate();
        // 移除handler
        Handler handler = getHandler();
        if (handler != null) {
            handler.removeCallbacks(mLoopRunnable);
        }
        if (mOnStatusListener != null) {
            // currentLeft is the value from the last onDraw. With a 1080 px view, the marker is at
            // 162; stopping after 2 s at 54 px/s gives 108, which is too short, and 4 s gives 216,
            // which finishes. Equality also counts as too short.
            if (currentLeft <= indicatorLeft) {
                mOnStatusListener.onTooShort();
            } else {
                mOnStatusListener.onFinish();
            }

        }
    }

    /**
     * Holds the handler and view so that run() can re-post the same instance, which stop() can
     * then remove by reference.
     */
    private class LoopInvalidateRunnable implements Runnable {

        private Handler handler;
        private View view;

        private LoopInvalidateRunnable(Handler handler, View view) {
            this.handler = handler;
            this.view = view;
        }

        @Override
        public void run() {
            // Re-posts itself every INVALIDATE_DELAY ms until stop() removes it from the
            // handler.
            view.invalidate();
            handler.postDelayed(this, INVALIDATE_DELAY);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec size is used as the full-progress width whatever the measure mode.
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Integer math runs before the *1.0, e.g. 1080 * 3 / 20 = 162, and any remainder is
        // dropped.
        indicatorLeft = (float) (mWidth * DEFAULT_MIN_TIME / DEFAULT_RUNNING_TIME * 1.0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 背景
        canvas.drawColor(mBgColor);
        // 线条
        canvas.drawRect(indicatorLeft, 0, indicatorLeft + 2, canvas.getHeight(), mPaintRunning);
        // 进度走的时间
        long time = System.currentTimeMillis() - mStartTime;

        // 只在录制中判断是否走满，避免stop()后的重绘再次触发结束
        if (isStart && currentLeft >= mWidth) {
            // stop() notifies the listener
            stop();
            // stop() has already invalidated the view, so the next frame draws without progress.
            return;
        }

        if (isStart) {
            // float times long milliseconds, e.g. 54 * 2500 / 1000 = 135 px. The full-width check
            // above sees this value on the following frame.
            currentLeft = mRunSpeed * time / 1000;
            // 绘制这段时间走的矩形
            canvas.drawRect(0, 0, currentLeft, canvas.getHeight(), mPaintRunning);
        }
    }

    /**
     * Exactly one of these methods is called on each stop(), chosen by comparing progress with the
     * marker.
     */
    public interface OnStatusListener {

        void onFinish();

        void onTooShort();
    }
}
