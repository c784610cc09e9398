package com.view.commonview;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.utils.DpPxUtil;

/**
 * Leaves a gap of height dp under every list item except the last one. height defaults to 0.5dp
 * and is converted on every call.
 */
public class CommonDecoration extends RecyclerView.ItemDecoration {

    private float height = 0.5f;
    private Context context;

    public CommonDecoration(Context context) {
        this.context = context;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getAdapter() == null) {
            return;
        }
        int childViewPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if (childViewPosition < parent.getAdapter().getItemCount() - 1) {
            outRect.set(0, 0, 0, DpPxUtil.dip2px(context, height));
        }
    }
}
