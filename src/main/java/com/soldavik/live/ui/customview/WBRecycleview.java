package com.soldavik.live.ui.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 直播观看页上下翻页的列表，配合 ViewPagerLayoutManager 使用
 */
public class WBRecycleview extends RecyclerView {

    public WBRecycleview(Context context) {
        super(context);
    }

    public WBRecycleview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
