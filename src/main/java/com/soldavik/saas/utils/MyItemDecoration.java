/*
 * Draws a separately supplied view over the list at the place of the item at a chosen position,
 * once that item's top scrolls above zero. setFloatView and setFloatPosition must be called first,
 * the view must already be measured, and the list must use a LinearLayoutManager.
 */
package com.soldavik.saas.utils;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MyItemDecoration extends RecyclerView.ItemDecoration {
    private int mFloatPosition;
    private View mFloatView;
    public void setFloatView(View floatView) {
        this.mFloatView = floatView;
    }

    public void setFloatPosition(int floatPosition) {
        mFloatPosition = floatPosition;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int floatVisPosition = mFloatPosition;
        // 通过获取location计算停留点
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // A position already scrolled past moves to the first visible item. For example, float 3
        // with first visible 5 uses 5, while float 6 stays 6.
        if (floatVisPosition != -1) {
            int firstVisibleItemPos = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
            if (floatVisPosition <= firstVisibleItemPos) {
                floatVisPosition = firstVisibleItemPos;
            }
        }

        View currentView = parent.getLayoutManager().findViewByPosition(floatVisPosition);
        int top;
        if (currentView != null) {
            top = currentView.getTop() + parent.getPaddingTop();

            // The view is drawn only while the item's top is negative, and it is laid out at that
            // top, so it slides with the item.
            if (top < 0) {
                mFloatView.layout(left, top, right, top + mFloatView.getMeasuredHeight());
                mFloatView.draw(c);
            }
        }
    }
}
