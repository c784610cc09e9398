package com.dortefen.wbvideoandroidapp.baselive.view;

import android.content.Context;
import android.util.AttributeSet;

import com.dortefen.wbvideoandroidapp.commonbussiness.common.pull_to_refresh.PullToRefreshRecyclerView;

/**
 * 直播观看页上下翻页的列表（布局 wbvideoapp_live_recycleview）
 */
public class WBRecycleViewNoClash extends PullToRefreshRecyclerView {

    public WBRecycleViewNoClash(Context context) {
        super(context);
    }

    public WBRecycleViewNoClash(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
