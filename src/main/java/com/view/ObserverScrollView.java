package com.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滚动的 ScrollView
 */
public class ObserverScrollView extends ScrollView {

    private ObserverScrollViewListener observerScrollViewListener;

    public ObserverScrollView(Context context) {
        super(context);
    }

    public ObserverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObserverScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setObserverScrollViewListener(ObserverScrollViewListener observerScrollViewListener) {
        this.observerScrollViewListener = observerScrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (observerScrollViewListener != null) {
            observerScrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
