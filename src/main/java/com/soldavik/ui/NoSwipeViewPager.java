package com.soldavik.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.view.NoScrollViewPager;

/**
 * 不能左右滑动翻页的 ViewPager（即 com.view.NoScrollViewPager），只由 setCurrentItem 切换页面
 */
public class NoSwipeViewPager extends NoScrollViewPager {

    public NoSwipeViewPager(Context context) {
        super(context);
    }

    public NoSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
