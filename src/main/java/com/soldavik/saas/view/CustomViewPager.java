/*
 * Makes the pager as tall as the view of the fragment on its current page, rather than using the
 * height its parent offers. onMeasure asks the adapter for that page's fragment, measures the
 * fragment's view with no height limit and then pins the pager to the result. updateHeight only
 * requests a new layout pass, which re-runs onMeasure against whatever page is current at that
 * moment.
 */
package com.soldavik.saas.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Description CustomViewPager
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 1、viewpager是继承viewgroup的，本身是没有必要有子view的，就像listview一样，
     * viewpager下的子视图，其实都是从adapter中取出来的
     * 2、viewpager的onMeasure，只是完成自己视图的绘制,对于里面的子view，则是在onLayout的时候才去遍历并设置大小和位置的。
     * 3、规避办法：按当前页 fragment 的视图测量高度，并以此作为 viewpager 的高度
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // -1 means no height was found. It stays -1 when there is no adapter or the fragment has
        // no view yet, and then the parent's height spec is passed on unchanged.
        int height = -1;
        PagerAdapter pagerAdapter = getAdapter();
        if (pagerAdapter != null) {
            // Every adapter item must be a Fragment, or this cast throws.
            Fragment fragment = (Fragment) pagerAdapter.instantiateItem(this, getCurrentItem());
            View child = fragment.getView();
            if (child != null) {
                // An UNSPECIFIED height lets the child report its full natural height, so content
                // 900 px tall gives 900 even if the parent offers less.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = child.getMeasuredHeight();
            }
        }
        if (height != -1) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 更新高度
     */
    public void updateHeight() {
        requestLayout();
    }
}
