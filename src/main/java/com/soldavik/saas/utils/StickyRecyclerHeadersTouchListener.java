/*
 * Sends taps on the condition areas that StarDecoration records to an OnHeaderClickListener,
 * keeping those taps away from the rows beneath. onInterceptTouchEvent feeds each event to a
 * gesture detector. When a single tap or a double tap lands inside a recorded rect, the listener
 * is called and true is returned, and RecyclerView then intercepts and sends the rest of the
 * gesture to onTouchEvent.
 */
package com.soldavik.saas.utils;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

public class StickyRecyclerHeadersTouchListener implements RecyclerView.OnItemTouchListener {
    private GestureDetectorCompat mGestureDetector;
    private StarDecoration mDecor;
    private OnHeaderClickListener mListener;

    public interface OnHeaderClickListener {
        void onHeaderClicked();
    }

    public StickyRecyclerHeadersTouchListener(RecyclerView recyclerView, StarDecoration decor, OnHeaderClickListener listener) {
        mDecor = decor;
        mListener = listener;

        mGestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Fires on the first tap's release without waiting for the double-tap timeout.
                return isHeaderClicked(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The second tap of a double tap is also reported as a header click.
                return isHeaderClicked(e);
            }

            private boolean isHeaderClicked(MotionEvent e) {
                if (mDecor.isClickHeaderUnder((int) e.getX(), (int) e.getY())) {
                    if (mListener != null) {
                        mListener.onHeaderClicked();
                    }
                    return true;
                }
                return false;
            }
        });
        // With long press off, a press held in place and then released still ends as a tap.
        mGestureDetector.setIsLongpressEnabled(false);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        // Returns true only for a tap inside a header rect, which is when RecyclerView takes over
        // the gesture.
        return mGestureDetector.onTouchEvent(event);
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        // Once the gesture is intercepted, touches outside header rects are dropped: the list
        // hands each of them back to this listener, so passing them to it would never end.
        if (mDecor.isClickHeaderUnder((int) event.getX(), (int) event.getY()))
            mGestureDetector.onTouchEvent(event);
    }

    /**
     * Requests from children to stop interception are ignored.
     */
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // do nothing
    }
}
