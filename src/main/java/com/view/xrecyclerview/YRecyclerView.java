package com.view.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * 可自定义底部“加载中”“没有更多”文字的 XRecyclerView
 */
public class YRecyclerView extends XRecyclerView {

    public YRecyclerView(Context context) {
        super(context);
    }

    public YRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLoadingListener(LoadingListener listener) {
        super.setLoadingListener(listener);
    }

    public void setFootViewText(String loading, String noMore) {
        mLoadingText = loading;
        mNoMoreText = noMore;
    }

    /**
     * 同 setFootViewText，底部文字上下多留出 12dp
     */
    public void setMarginFootViewText(String loading, String noMore) {
        setFootViewText(loading, noMore);
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        mFootView.getLayoutParams().height += 2 * margin;
    }

    public interface LoadingListener extends XRecyclerView.LoadingListener {
    }
}
