/*
 * A HorizontalScrollView that reports each horizontal scroll change to a listener and detects when
 * scrolling stops: every change reschedules a 200 ms check, and onScrollStop fires if the position
 * is still the same when the check runs. Flings run at half the requested velocity.
 */
package com.dortefen.wbvideoandroidapp.editor.popup.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 可监听能够监听滚动停止事件的scrollView
 */

public class PopStageScrollView extends HorizontalScrollView {
    private OnScrollListener onScrollListener;
    /**
     * The Handler is tied to the looper of the constructing thread, so the stop check runs there.
     */
    private final Handler mHandler = new Handler();
    private int mCurrScrollX;
    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            // The stop is reported only if the scroll position still equals the last recorded x
            // when the check runs.
            if (mCurrScrollX == getScrollX()) {
                if (onScrollListener != null) {
                    onScrollListener.onScrollStop();
                }
            }
        }
    };

    private static final int TIME_DELAY = 200;


    public PopStageScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public PopStageScrollView(Context context) {
        this(context, null);
        init();
    }

    public PopStageScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init();
    }

    public void setOnScrollListener(OnScrollListener mOnScrollListener){
        this.onScrollListener = mOnScrollListener;
    }

    private void init() {

    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        // Reports with an unchanged x, such as vertical-only changes, are ignored, so they neither
        // delay the stop check nor reach onScrollChange.
        if (mCurrScrollX == x){
            return;
        }
        mCurrScrollX = x;
        // Removing the pending check first means only the last change in a burst leads to
        // onScrollStop, 200 ms after it.
        mHandler.removeCallbacks(mScrollTask);
        mHandler.postDelayed(mScrollTask, TIME_DELAY);
        if (onScrollListener != null) {
            onScrollListener.onScrollChange(x, y, oldX, oldY);
        }
    }

    @Override
    public void fling(int velocityX) {
        // Halving velocityX shortens flings; a fling at 4000 px/s runs as 2000 px/s.
        super.fling(velocityX/2);
    }

    public interface OnScrollListener{
        void onScrollStop();

        void onScrollChange(int x, int y, int oldX, int oldY);
    }
}
