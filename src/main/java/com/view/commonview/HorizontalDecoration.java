package com.view.commonview;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.utils.DpPxUtil;

/**
 * Leaves a gap of width dp to the right of every item of a horizontal list except the last one.
 */
public class HorizontalDecoration extends RecyclerView.ItemDecoration {

    private float width;
    private Context context;

    public HorizontalDecoration(Context context, int width) {
        this.context = context;
        this.width = width;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getAdapter() == null) {
            return;
        }
        int childViewPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if (childViewPosition < parent.getAdapter().getItemCount() - 1) {
            outRect.set(0, 0, DpPxUtil.dip2px(context, width), 0);
        }
    }
}
