/*
 * Draws a recording progress bar as consecutive clips, each a ClipBean with a state and a
 * duration, laid left to right in list order. Callers insert a clip with add, update its duration
 * through recording and switch its state with changeState, and onDraw turns each duration into
 * pixels scaled by the display width over the maximum duration. A self-posting runnable redraws
 * about every 33 ms and flips a blink flag, and window visibility starts or stops that loop. The
 * cursor position comes from mCurRecordingIndex and mCurRecordingWidth, which these calls and
 * onDraw update.
 */
package com.zenvelor.recorder.wrapper.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import com.zenvelor.recorder.wrapper.R;

import java.util.LinkedList;
import java.util.List;

public class ProgressView extends View {
    private static final String TAG = "ProgressView";

    private Context mContext;
    private int paddingTop = 4;
    private int paddingBottom = 4;

    private int mCursorId;
    private int mProgressColor;
    private int mBackgroundColor;
    private int mPendingColor;
    private int mMinPointColor;

    private Bitmap mCursorBitmap = null;

    private volatile boolean mIsRecording = false;
    private int mTotalWidth;
    private Paint mPaint;
    private Paint mPausedPaint;
    private Paint mPendingPaint;
    private Paint mBkgPaint;
    private Paint mMinPaint;
    private Handler mHandler;

    private final LinkedList<ClipBean> mProgressClipList = new LinkedList<ClipBean>();

    private int mMaxDuration = 20 * 1000;   //最大时长限制，单位毫秒
    private int mMinDuration = 0;
    private int mMinPoint;
    private int mScreenWidth;

    /**
     * Blink phase flipped by the runnable; when set, and no pending clip exists, the idle cursor
     * is shown.
     */
    private boolean mFlag;

    /**
     * Reschedules itself every 33 ms and calls invalidate, so the bar animates without outside
     * calls. cursorTime adds up the delays: after 16 ticks it reaches 528, exceeds 500, resets to
     * 0 and flips mFlag, so the cursor blinks at roughly half-second intervals.
     */
    private Runnable mInvalidateRunnable = new Runnable() {
        int cursorTime = 0;

        public void run() {
            cursorTime += 33;
            if (cursorTime > 500) {
                cursorTime = 0;
                mFlag = !mFlag;
            }
            mHandler.postDelayed(mInvalidateRunnable, 33);
            invalidate();
        }
    };

    //当前需要重新绘制的片段
    private int mCurRecordingIndex = -1;
    //当前需要重新绘制的片段的宽度
    private int mCurRecordingWidth = 0;


    public ProgressView(Context context) {
        super(context);
        mContext = context;
        initAttribute(context, null);
        instantiate(context);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initAttribute(context, attrs);
        instantiate(context);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initAttribute(context, attrs);
        instantiate(context);
    }

    /**
     * Reads the cursor image and colors from the zenvelor_progress_style attributes, falling back
     * to bundled resources; it must run before instantiate, which builds the paints and decodes
     * the bitmap from these values.
     */
    private void initAttribute(Context context, AttributeSet attributeSet) {
        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.zenvelor_progress_style);
        mCursorId = a.getResourceId(R.styleable.zenvelor_progress_style_zenvelor_cursorImage, R.mipmap.zenvelor_recorder_progress_cursor);
        mProgressColor = a.getColor(R.styleable.zenvelor_progress_style_zenvelor_progressColor, getResources().getColor(R.color.zenvelor_recorder_progress_pink));
        mBackgroundColor = a.getColor(R.styleable.zenvelor_progress_style_zenvelor_backgroundColor, getResources().getColor(R.color.zenvelor_recorder_progress_bg));
        mPendingColor = a.getColor(R.styleable.zenvelor_progress_style_zenvelor_pendingColor, getResources().getColor(R.color.zenvelor_recorder_progress_pendding));
        mMinPointColor = a.getColor(R.styleable.zenvelor_progress_style_zenvelor_minPointColor, getResources().getColor(R.color.zenvelor_recorder_progress_pause));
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
        setBackgroundColor(getResources().getColor(R.color.zenvelor_black));

        mBkgPaint.setStyle(Paint.Style.FILL);
        mBkgPaint.setColor(mBackgroundColor);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mProgressColor);

        mPausedPaint.setStyle(Paint.Style.FILL);
        mPausedPaint.setColor(getResources().getColor(R.color.zenvelor_recorder_progress_pause));

        mMinPaint.setStyle(Paint.Style.FILL);
        mMinPaint.setColor(mMinPointColor);

        mPendingPaint.setStyle(Paint.Style.FILL);
        mPendingPaint.setColor(mPendingColor);

        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        mScreenWidth = dm.widthPixels;
        // With the default minimum of 0 this is 0, so no minimum marker shows until setMinDuration
        // is called.
        mMinPoint = Math.round(mScreenWidth * 1.f * mMinDuration / mMaxDuration);

        mHandler.postDelayed(mInvalidateRunnable, 33);
    }

    @Override
    protected void onDetachedFromWindow() {
        Log.d("NYF", "onDetachedFromWindow");
        super.onDetachedFromWindow();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        // When the window becomes visible any queued run is removed before posting, so only one
        // loop is scheduled; when it is hidden or gone the loop is stopped.
        if (mHandler == null || visibility != GONE && visibility != INVISIBLE) {
            mHandler.removeCallbacks(mInvalidateRunnable);
            mHandler.postDelayed(mInvalidateRunnable, 33);
        } else {
            mHandler.removeCallbacks(mInvalidateRunnable);
        }
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawRect(0, paddingTop, getMeasuredWidth(), getMeasuredHeight() - paddingBottom, mBkgPaint);

        int lastWidth = 0;
        boolean canPause = false;

        if (mProgressClipList != null && !mProgressClipList.isEmpty()) {
            long totalTime = 0;
            mIsRecording = (mProgressClipList.get((mProgressClipList.size() - 1)).getState() == 0);
            for (ClipBean clip : mProgressClipList) {

                // Each clip's right edge is the previous edge plus its duration scaled to the
                // display width; e.g. with a 1080 px display and a 20000 ms maximum, a 5000 ms
                // clip starting at 0 ends at 270 px.
                long width = lastWidth + clip.getTimeInterval() * mScreenWidth / mMaxDuration;

                totalTime += clip.getTimeInterval();

                // Once the running total reaches the maximum duration the edge is pinned to the
                // display width, so any later clips get zero width.
                if (totalTime >= mMaxDuration) {
                    width = mScreenWidth;
                }

                // 0: 录制中, 1: 暂停, 2: 待处理
                switch (clip.getState()) {
                    case 0:
                        canvas.drawRect(lastWidth, paddingTop, width, getMeasuredHeight() - paddingBottom, mPaint);
                        // Right edge of the clip being recorded, where the cursor is placed while
                        // mCurRecordingIndex is set.
                        mCurRecordingWidth = (int) width;
                        break;
                    case 1:
                        canvas.drawRect(lastWidth, paddingTop, width, getMeasuredHeight() - paddingBottom, mPaint);
                        // Paused clips get a 2 px marker at their right edge to separate them from
                        // the next clip.
                        canvas.drawRect(width - 2, paddingTop, width, getMeasuredHeight() - paddingBottom, mPausedPaint);
                        break;
                    case 2:
                        canvas.drawRect(lastWidth, paddingTop, width, getMeasuredHeight() - paddingBottom, mPendingPaint);
                        canPause = true;
                        break;
                }
                lastWidth = (int) width;
            }
            mTotalWidth = lastWidth;
        } else {
            mTotalWidth = 0;
        }

        //画最小时长位置提示条
        if (mTotalWidth < mMinPoint) {
            // The 8 px minimum-duration marker disappears once the filled length reaches
            // mMinPoint; e.g. with 1080 px, a 3000 ms minimum and a 20000 ms maximum it sits at
            // 162 px.
            canvas.drawRect(mMinPoint, paddingTop, mMinPoint + 8, getMeasuredHeight() - paddingBottom, mMinPaint);
        }

        //画游标
        if (mCurRecordingIndex == -1) {
            // With no active index the cursor sits at the end of the filled bar, shown steadily
            // while the last clip is recording and otherwise blinking with mFlag unless a pending
            // clip exists.
            if (mFlag && !canPause || mIsRecording) {
                // The cursor bitmap is stretched into a box from 20 px left to 12 px right of the
                // position.
                Rect rect = new Rect(mTotalWidth - 20, paddingTop, mTotalWidth + 12, getMeasuredHeight() - paddingBottom);
                canvas.drawBitmap(mCursorBitmap, null, rect, null);
            }
        } else {
            // While an index is active the cursor follows mCurRecordingWidth, the edge of the last
            // state-0 clip drawn, even if clips follow it.
            Rect rect = new Rect(mCurRecordingWidth - 20, paddingTop, mCurRecordingWidth + 12, getMeasuredHeight() - paddingBottom);
            canvas.drawBitmap(mCursorBitmap, null, rect, null);
        }
    }

    //在index处添加一个片段
    public void add(int index) {
        // Inserts a zero-length clip in state 0 at index and makes it the active index;
        // LinkedList.add throws if index exceeds the current size.
        synchronized (mProgressClipList) {
            mCurRecordingIndex = index;
            ClipBean clip = new ClipBean();
            clip.setState(0);
            clip.setTimeInterval(0);
            mProgressClipList.add(index, clip);
        }
    }

    public void remove(int index) {
        synchronized (mProgressClipList) {
            mProgressClipList.remove(index);
        }
    }

    public void recording(int index, long i) {
        // Clamps index into the list range, so out-of-range values update the first or last clip,
        // and an empty list is ignored. The duration is replaced, not added, so callers pass the
        // clip's total elapsed time.
        if (mProgressClipList.size() <= 0) {
            return;
        }
        if (index > mProgressClipList.size() - 1) {
            index = mProgressClipList.size() - 1;
        }
        if (index < 0) {
            index = 0;
        }
        ClipBean clip = mProgressClipList.get(index);
        clip.setTimeInterval(i);
    }

    public void recording(long time) {
        recording(mProgressClipList.size() - 1, time);
    }

    public void changeState(int index, int state) {
        // Pausing the active clip clears mCurRecordingIndex, returning onDraw to end-of-bar cursor
        // mode; index must be valid or get throws.
        if (state == 1 && index == mCurRecordingIndex) {
            mCurRecordingIndex = -1;
        }
        ClipBean clip = mProgressClipList.get(index);
        clip.setState(state);

    }

    public void setMaxDuration(int max) {
        mMaxDuration = max;
        mMinPoint = Math.round(mScreenWidth * 1.f * mMinDuration / mMaxDuration);
    }

    public void setMinDuration(int min) {
        mMinDuration = min;
        mMinPoint = Math.round(mScreenWidth * 1.f * mMinDuration / mMaxDuration);
    }

    public List<ClipBean> getProgressClipList() {
        // Returns the live list itself, so callers' changes show on the next redraw.
        return mProgressClipList;
    }

}
