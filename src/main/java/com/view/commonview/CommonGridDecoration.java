package com.view.commonview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.utils.DpPxUtil;

/**
 * Draws 0.5dp grey lines between the cells of a grid: on the right of every cell but the last
 * column and under every cell but the last row (the number pad of the price input).
 */
public class CommonGridDecoration extends RecyclerView.ItemDecoration {

    private final int lineWidth;
    private final Paint paint = new Paint();

    public CommonGridDecoration(Context context) {
        lineWidth = Math.max(1, DpPxUtil.dip2px(context, 0.5f));
        paint.setColor(Color.parseColor("#E5E5E5"));
    }

    private static int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getAdapter() == null) {
            return;
        }
        int spanCount = spanCount(parent);
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        int count = parent.getAdapter().getItemCount();
        int lastRowStart = count - ((count - 1) % spanCount + 1);
        int right = position % spanCount < spanCount - 1 ? lineWidth : 0;
        int bottom = position < lastRowStart ? lineWidth : 0;
        outRect.set(0, 0, right, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getAdapter() == null) {
            return;
        }
        int spanCount = spanCount(parent);
        int count = parent.getAdapter().getItemCount();
        int lastRowStart = count - ((count - 1) % spanCount + 1);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition();
            boolean hasBottom = position < lastRowStart;
            if (position % spanCount < spanCount - 1) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + lineWidth, child.getBottom() + (hasBottom ? lineWidth : 0), paint);
            }
            if (hasBottom) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + lineWidth, paint);
            }
        }
    }
}
