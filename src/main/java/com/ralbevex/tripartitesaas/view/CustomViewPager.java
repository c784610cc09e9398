/*
 * A ViewPager whose height follows the page on screen. During measurement it gets the current
 * position's Fragment from the adapter, measures that Fragment's view at the given width with no
 * height limit, and then measures itself at exactly that height. updateHeight asks for a new
 * layout so this happens again after the page content changes.
 */
package com.ralbevex.tripartitesaas.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * CustomViewPager(自定义ViewPager)
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // -1 means no page view could be measured, so the parent's height spec is passed on
        // unchanged.
        int height = -1;
        PagerAdapter pagerAdapter = getAdapter();
        if (pagerAdapter != null) {
            // Every adapter item must be a Fragment or this cast throws ClassCastException; a
            // Fragment whose view is not created yet yields null and is skipped.
            View mCurrentView = ((Fragment)pagerAdapter.instantiateItem(this, getCurrentItem())).getView();
            if (mCurrentView != null) {
                mCurrentView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = mCurrentView.getMeasuredHeight();
            }
        }
        if (height != -1) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    //重新布局，onMeasure会把ViewPager的高度设为当前Fragment的高度
    public void updateHeight() {
        requestLayout();
    }
}
