/*
 * Smooth scroller that ends with the target item aligned to the start edge of the list, its top or
 * its left, instead of the direction-dependent default.
 */
package com.soldavik.saas.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class TopSmoothScroller extends LinearSmoothScroller {

    public TopSmoothScroller(Context context) {
        super(context);
    }

    //滑动结束时将目标Item对齐到顶部
    @Override
    protected int getVerticalSnapPreference() {
        return LinearSmoothScroller.SNAP_TO_START;
    }

    /**
     * Horizontal lists likewise stop with the target's left edge at the start.
     */
    @Override
    protected int getHorizontalSnapPreference() {
        return LinearSmoothScroller.SNAP_TO_START;
    }

}
