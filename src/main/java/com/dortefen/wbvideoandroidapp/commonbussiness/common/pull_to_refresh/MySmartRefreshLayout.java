package com.dortefen.wbvideoandroidapp.commonbussiness.common.pull_to_refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 上拉、下拉容器：PullToRefreshRecyclerView 用自己的属性和样式创建它
 */
public class MySmartRefreshLayout extends SmartRefreshLayout {

    public MySmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
