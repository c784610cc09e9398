/*
 * RecyclerView decoration that gives every item fixed top, right, bottom and left offsets taken
 * from the constructor. While firstItemNeedSpace is true (the default), the item at position 0
 * uses the bottom value as its top offset as well.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 描述：RecyclerView item间隔线
 */

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int mTopSpace;
    private int mRightSpace;
    private int mBottomSpace;
    private int mLeftSpace;

    private boolean firstItemNeedSpace = true;

    public SpaceItemDecoration(int top,int rSpace, int bSpace, int lSpace) {
        this.mTopSpace = top;
        this.mRightSpace = rSpace;
        this.mBottomSpace = bSpace;
        this.mLeftSpace = lSpace;
    }

    public void setNeedFirstItemSpace(boolean firstItemNeedSpace){
        this.firstItemNeedSpace = firstItemNeedSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = mBottomSpace;
        outRect.left = mLeftSpace;
        outRect.top = mTopSpace;
        outRect.right = mRightSpace;
        // 第一个item的上间隔使用下间隔的值
        if(firstItemNeedSpace && parent.getChildPosition(view) == 0) {
            outRect.top = mBottomSpace;
        }
    }

}
