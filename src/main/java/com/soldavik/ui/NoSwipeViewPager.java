package com.soldavik.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 默认不能左右滑动翻页的 ViewPager（同 com.view.NoScrollViewPager），只由 setCurrentItem 切换页面；
 * setScroll(true) 后可以滑动翻页
 */
public class NoSwipeViewPager extends ViewPager {

    private boolean scroll = false;

    public NoSwipeViewPager(Context context) {
        super(context);
    }

    public NoSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param scroll 是否允许滑动翻页
     */
    public void setScroll(boolean scroll) {
        this.scroll = scroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scroll && super.onTouchEvent(ev);
    }
}
