/*
 * Adds a right-hand gap, given in dp, after every item in a grid row except the last column. For
 * example, with gridCount 3, positions 0 and 1 get the gap while position 2 (2 % 3 = 2, not less
 * than 2) gets none.
 */
package com.view.commonview;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.utils.DpPxUtil;

public class GridHorizontalDecoration extends RecyclerView.ItemDecoration {

    private float width = 0.5f;
    private Context context;
    private int gridCount = 2;

    public GridHorizontalDecoration(Context context, int width, int gridCount) {
        this.context = context;
        this.width = width;
        this.gridCount = gridCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int childViewPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // Items get no offsets at all until an adapter is attached.
        if (parent.getAdapter() == null) {
            return;
        }

        if (childViewPosition % gridCount < gridCount - 1) {
            outRect.set(0, 0, DpPxUtil.dip2px(context, width), 0);

        }
    }
}
