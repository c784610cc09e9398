/*
 * Compares its bottom edge on each layout pass with the value recorded at the first pass and posts
 * a state code to a listener, 20 ms later, for the first pass, for a smaller bottom and for an
 * equal bottom.
 */
package com.dortefen.loginsdk.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class HeightChangeLayout extends LinearLayout {
    public static final byte STATE_INIT = -1;
    public static final byte STATE_EQUAL = -2;
    public static final byte STATE_SHRINK = -3;
    private boolean initialized = false;

    private HeightStateListener listener;

    private int lastHeight;

    public HeightChangeLayout(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The first pass records bottom and sends INIT; because lastHeight now equals bottom, the
        // equality check below also sends EQUAL in the same pass.
        if (!initialized) {
            initialized = true;
            lastHeight = bottom;
            dispatchState(STATE_INIT);
        }

        // lastHeight is never updated after the first pass, so later passes compare against that
        // first value. Example: a first bottom of 1800 sends INIT then EQUAL; 1000 sends SHRINK;
        // back at 1800 sends EQUAL; 1900 sends nothing.
        if (initialized && lastHeight > bottom) {
            dispatchState(STATE_SHRINK);
        }
        if (initialized && lastHeight == bottom) {
            dispatchState(STATE_EQUAL);
        }

    }

    public HeightChangeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeightChangeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public HeightChangeLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    public void setOnHeightStateChangedListener(HeightStateListener listener) {
        this.listener = listener;
    }

    private void dispatchState(final int state) {
        // Each dispatch posts its own runnable, run 20 ms later with the state passed here.
        this.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The listener is read when the runnable runs, so one set within 20 ms of a layout
                // still receives that state.
                if (listener != null) {
                    listener.onChanged(state);
                }
            }
        }, 20);
    }

    public interface HeightStateListener {
        void onChanged(int state);
    }

}
