/*
 * Interface for a touch handler that takes MotionEvents, reports whether a scale is in progress
 * and forwards gestures to a registered listener.
 */
package com.soldavik.hychat.ui.widget.photoview.gestures;

import android.view.MotionEvent;

public interface GestureDetector {
    boolean isScaling();

    void setOnGestureListener(OnGestureListener onGestureListener);

    boolean onTouchEvent(MotionEvent motionEvent);
}
