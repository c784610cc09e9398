package com.soldavik.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 头图页面的 ScrollView：滚动时告诉监听者位置（发布页据此渐变标题栏）
 */
public class HeadZoomScrollView extends ScrollView {

    public interface ScrollViewListener {
        void onScrollChanged(HeadZoomScrollView scrollView, int x, int y, int oldx, int oldy, boolean sholdReLayout);
    }

    private ScrollViewListener scrollViewListener;

    public HeadZoomScrollView(Context context) {
        super(context);
    }

    public HeadZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            // a scroll moves the content only: no layout pass is needed
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy, false);
        }
    }
}
