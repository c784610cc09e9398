/*
 * Draws a horizontal recording progress bar from the clips in mProgressClipList, each segment
 * sized by its duration relative to mMaxDuration across the screen width, plus an optional
 * minimum-duration marker and a cursor bitmap. Callers drive it through add, recording,
 * changeState and remove. The view never changes clip durations or positions itself, and onDraw
 * rereads the list on every frame. A handler runnable repaints about every 33 ms while the window
 * is visible, so new durations appear without explicit invalidate calls.
 */
package com.soldavik.video.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.zenvelor.recorder.wrapper.R;
import com.zenvelor.recorder.wrapper.ui.ClipBean;

import java.util.LinkedList;
import java.util.List;

public class ZenveLorAppProgress extends View {
    private static final String TAG = "ProgressView";
    private Paint mBkgPaint;

    private Paint mPendingPaint;

    /**
     * Vertical inset in pixels applied to the top and bottom of every rectangle drawn.
     */
    private int paddingTop = 4;

    private int paddingBottom = 4;

    private int mBackgroundColor;

    private int mPendingColor;

    private Paint mMinPaint;

    private Bitmap mCursorBitmap = null; // NOSONAR

    private int mCursorId;

    private Paint mPaint;
    private Paint mPausedPaint;

    private volatile boolean mIsRecording = false;

    private int mProgressColor;

    private int mMinPointColor;

    private final LinkedList<ClipBean> mProgressClipList = new LinkedList<>();

    /**
     * Right edge in pixels of the last drawn segment; recomputed on every onDraw and used to place
     * the end cursor.
     */
    private int mTotalWidth;

    /**
     * 最大时长
     */
    private int mMaxDuration = 20 * 1000;

    /**
     * 最小时长
     */
    private int mMinDuration = 0;

    /**
     * 最小时长点的位置
     */
    private int mMinPoint;

    /**
     * Segment widths scale to the display width, not the view's measured width, so the bar fills
     * exactly only when the view spans the screen.
     */
    private int mScreenWidth;

    private Handler mHandler;

    /**
     * Each tick adds 33 ms and, once the count passes 500 (at 528, the 16th tick), resets it and
     * flips mFlag, so each blink phase lasts about half a second; the runnable reposts itself
     * before invalidating.
     */
    private Runnable mInvalidateRunnable = new Runnable() {
        int cursorTime = 0;
        @Override
        public void run() {
            cursorTime += 33;
            if (cursorTime > 500) {
                cursorTime = 0;
                mFlag = !mFlag;
            }
            mHandler.postDelayed(mInvalidateRunnable, 33);
            ZenveLorAppProgress.this.invalidate();
        }
    };
    private boolean mFlag;
    /**
     * Index of a clip inserted by add and still recording, or -1 when there is none; it decides
     * whether the cursor sits at the bar's end or at that clip's edge.
     */
    private int mCurRecordingIndex = -1;
    private Context mContext;

    public ZenveLorAppProgress(Context context) {

        super(context);
        mContext = context;
        // 导入配置属性
        initAttribute(context, null);
        instantiate(context);
    }

    public ZenveLorAppProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // 导入配置属性
        initAttribute(context, attrs);
        instantiate(context);
    }

    public ZenveLorAppProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        // 导入配置属性
        initAttribute(context, attrs);
        instantiate(context);
    }

    private void initAttribute(Context context, AttributeSet attrs) {

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.zenvelor_progress_style);
        // Attributes missing from the layout fall back to the app's resources; the TypedArray has
        // to be recycled after reading.
        mCursorId = a.getResourceId(1, com.soldavik.R.mipmap.zenvelor_recorder_progress_cursor);
        mProgressColor = a.getColor(4, getResources().getColor(com.soldavik.R.color.wbvideoapp_progress_background));
        mBackgroundColor = a.getColor(0, getResources().getColor(com.soldavik.R.color.wbvideoapp_recorder_progress_bg));
        mPendingColor = a.getColor(3, getResources().getColor(com.soldavik.R.color.wbvideoapp_recorder_progress_pendding));
        mMinPointColor = a.getColor(2, getResources().getColor(com.soldavik.R.color.wbvideoapp_recorder_progress_pause));
        a.recycle();
    }

    private void instantiate(Context context) {
        mBkgPaint = new Paint();
        mPaint = new Paint();
        mMinPaint = new Paint();
        mPausedPaint = new Paint();

        mPendingPaint = new Paint();
        mTotalWidth = 0;

        mHandler = new Handler();
        mFlag = false;
        mCursorBitmap = BitmapFactory.decodeResource(context.getResources(), mCursorId);
        // The view background uses the resource color directly, while the bar track drawn in
        // onDraw uses mBackgroundColor, which a layout attribute may override.
        setBackgroundColor(getResources().getColor(com.soldavik.R.color.wbvideoapp_recorder_progress_bg));

        // 设置背景
        mBkgPaint.setStyle(Paint.Style.FILL);
        mBkgPaint.setColor(mBackgroundColor);
        // 设置前景
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mProgressColor);

        //设置暂停分段边界
        mPausedPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPausedPaint.setColor(getResources().getColor(com.soldavik.R.color.wbvideoapp_recorder_progress_pause));

        // 设置最小绘制点
        mMinPaint.setStyle(Paint.Style.FILL);
        mMinPaint.setColor(mMinPointColor);

        // 设置分段未选定时的样式
        mPendingPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPendingPaint.setColor(mPendingColor);

        mScreenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        // Example: a 1080 px screen with a 3000 ms minimum and a 20000 ms maximum gives
        // 1080*3000/20000 = 162 px; with the default minimum of 0 the point is 0 and the marker
        // never shows.
        mMinPoint = Math.round((mScreenWidth * 1.0f * mMinDuration) / mMaxDuration);

        mHandler.postDelayed(mInvalidateRunnable, 33);
    }

    @Override
    protected void onDetachedFromWindow() {
        Log.d("NYF", "onDetachedFromWindow");
        super.onDetachedFromWindow();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {

        // Stops the repaint loop while the window is hidden and restarts it for any other
        // visibility, so no frames are drawn off screen.
        if (mHandler != null && (visibility == View.INVISIBLE || visibility == View.GONE)) {
            mHandler.removeCallbacks(mInvalidateRunnable);
        } else {
            mHandler.postDelayed(mInvalidateRunnable, 33);
        }
        super.onWindowVisibilityChanged(visibility);
    }

    /**
     * Right edge of the last state-0 segment seen in the latest onDraw; the cursor uses it while
     * mCurRecordingIndex is set.
     */
    private int mCurRecordingWidth = 0;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 设置背景
        canvas.drawRect(0, paddingTop, getMeasuredWidth(), getMeasuredHeight() - paddingBottom, mBkgPaint);

        boolean penddingDraw = false;
        if (mProgressClipList != null && !mProgressClipList.isEmpty()) {

            // The bar counts as recording when the final clip is in state 0, which keeps the end
            // cursor drawn on every frame instead of blinking.
            mIsRecording = mProgressClipList.get(mProgressClipList.size() - 1).getState() == 0;

            int last = 0;
            for (ClipBean clipBean : mProgressClipList) {

                // The product is long because the interval is long, so it cannot overflow an int;
                // for example 1080 px * 5000 ms / 20000 ms = 270 px. Integer division truncates,
                // and each segment starts where the previous one ended.
                long rs = mScreenWidth * clipBean.getTimeInterval() / mMaxDuration;
                int left = last;
                int right = (int) (last + rs);

                switch (clipBean.getState()) {
                    case 0://正在录制
                        canvas.drawRect(left, paddingTop, right, getMeasuredHeight() - paddingBottom, mPaint);
                        mCurRecordingWidth = right;
                        break;

                    case 1://暂停
                        canvas.drawRect(left, paddingTop, right, getMeasuredHeight() - paddingBottom, mPaint);
                        // A 2 px strip at the segment's right edge marks the pause boundary.
                        canvas.drawRect(1.0f * right - 2, paddingTop, right, getMeasuredHeight() - paddingBottom, mPausedPaint);

                        break;
                    case 2://未选定
                        canvas.drawRect(left, paddingTop, right, getMeasuredHeight() - paddingBottom, mPendingPaint);
                        // Any pending segment suppresses the blinking end cursor unless the last
                        // clip is recording.
                        penddingDraw = true;
                        break;
                }
                last = right;

            }
            this.mTotalWidth = last;
        } else {
            this.mTotalWidth = 0;
        }
        // 小于最小值时，绘制最小值边界
        if (this.mTotalWidth < mMinPoint) {
            // The marker is 8 px wide and appears only while the recorded total has not reached
            // the minimum point.
            canvas.drawRect(1.0f * mMinPoint, paddingTop, 1.0f * (mMinPoint + 8), getMeasuredHeight() - paddingBottom, mMinPaint);
        }

        // 绘制光标
        if (mCurRecordingIndex == -1) {
            // With no inserted clip, the cursor sits at the bar's end and is drawn on every frame
            // while recording, or on alternate blink phases when no segment is pending; its
            // rectangle runs from 20 px left to 12 px right of the edge.
            if ((mFlag && !penddingDraw) || mIsRecording) {
                canvas.drawBitmap(mCursorBitmap, null, new Rect(mTotalWidth - 20, paddingTop, mTotalWidth + 12, getMeasuredHeight() - paddingBottom), null);
            }
        } else {
            // While an inserted clip records, the cursor stays at that clip's right edge on every
            // frame, without blinking.
            canvas.drawBitmap(mCursorBitmap, null, new Rect(mCurRecordingWidth - 20, paddingTop, mCurRecordingWidth + 12, getMeasuredHeight() - paddingBottom), null);
        }
    }

    /**
     * Inserts a zero-length state-0 clip at index, which must lie between 0 and the list size;
     * later clips shift right, and onDraw places the cursor on the new one.
     */
    public void add(int index) {
        synchronized (mProgressClipList) {
            mCurRecordingIndex = index;
            ClipBean clipBean = new ClipBean();
            clipBean.setState(0);
            clipBean.setTimeInterval(0);
            mProgressClipList.add(index, clipBean);
        }
    }

    /**
     * Removes a clip without changing mCurRecordingIndex; an out-of-range index throws from
     * LinkedList.
     */
    public void remove(int index) {
        synchronized (mProgressClipList) {
            mProgressClipList.remove(index);
        }
    }

    /**
     * Sets, rather than adds to, the clip's length in milliseconds. The position is clamped into
     * the list: on a three-clip list 7 becomes 2 and -1 becomes 0. An empty list is ignored.
     */
    public void recording(int mCurPosition, long duration) {
        if (mProgressClipList.size() <= 0) {
            return;
        }
        if (mCurPosition > mProgressClipList.size() - 1) {
            mCurPosition = mProgressClipList.size() - 1;
        }
        if (mCurPosition < 0) {
            mCurPosition = 0;
        }
        mProgressClipList.get(mCurPosition).setTimeInterval(duration);
    }

    /**
     * Updates the last clip, which is the clip being appended during normal recording.
     */
    public void recording(long duration) {

        int mCurPosition = mProgressClipList.size() - 1;
        recording(mCurPosition, duration);
    }

    public void changeState(int mCurPosition, int state) {

        // Pausing the inserted clip ends insert mode and returns the cursor to the bar's end. The
        // index is not checked and throws if it is out of range.
        if (state == 1 && mCurPosition == mCurRecordingIndex) {
            mCurRecordingIndex = -1;
        }
        mProgressClipList.get(mCurPosition).setState(state);
    }

    /**
     * The value must be nonzero, because onDraw divides segment lengths by it; the marker position
     * is recomputed with the current minimum.
     */
    public void setMaxDuration(int mMaxDuration) {
        this.mMaxDuration = mMaxDuration;
        mMinPoint = Math.round((mScreenWidth * 1.0f * mMinDuration) / mMaxDuration);
    }

    /**
     * Recomputes the marker position with the same formula used in instantiate, using the current
     * maximum.
     */
    public void setMinDuration(int mMinDuration) {
        this.mMinDuration = mMinDuration;
        mMinPoint = Math.round((mScreenWidth * 1.0f * mMinDuration) / mMaxDuration);
    }

    /**
     * Returns the live list, so changes the caller makes show up on the next frame.
     */
    public List<ClipBean> getProgressClipList() {
        return mProgressClipList;
    }
}
