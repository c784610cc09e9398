/*
 * Stand-in for the MarqueeLayout library (com.oushangfeng:MarqueeLayout), which no registry serves:
 * a ViewFlipper that shows the adapter's items one after another, scrolling upwards.
 */
package com.oushangfeng.marqueelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.TranslateAnimation;
import android.view.animation.Animation;
import android.widget.ViewFlipper;

public class MarqueeLayout extends ViewFlipper {

    private static final int SWITCH_MS = 3000;

    public MarqueeLayout(Context context) {
        this(context, null);
    }

    public MarqueeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(SWITCH_MS);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, fromY,
                Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(300);
        return animation;
    }

    /** Replaces the items by one view per entry of the adapter. */
    public void setAdapter(MarqueeLayoutAdapter<?> adapter) {
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(this, i));
        }
    }

    /** Starts scrolling when there is more than one item to show. */
    public void start() {
        if (getChildCount() > 1) {
            startFlipping();
        }
    }
}
