/*
 * Subclasses the gesture-handler root view and overrides only touch dispatch, leaving all other
 * behavior to the superclass.
 */
package com.dortefen.rn.views

import android.content.Context
import android.view.MotionEvent
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView
import com.dortefen.rn.WubaRNManager

/**
 * 捕获触摸事件分发时的异常并记录日志，避免崩溃
 */
class FixedRNGestureHandlerEnabledRootView(context: Context) :
    RNGestureHandlerEnabledRootView(context) {
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        // Only Exception subclasses are caught, so an Error thrown during dispatch still
        // propagates.
        return try {
            super.dispatchTouchEvent(ev)
        } catch (e: Exception) {
            WubaRNManager.getInstance().writeLog(
                FixedRNGestureHandlerEnabledRootView::class.java,
                "dispatchTouchEvent崩溃: $e"
            )
            // Returning false reports the event as not consumed by this view.
            false
        }
    }
}
