package com.view.rollerview.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.view.rollerview.RollPagerView;

/**
 * @Description: 无限循环的轮播适配器。子类只按真实位置（0 到 getRealCount() - 1）给出 View；
 * 一页以上时页数为 Integer.MAX_VALUE，从中间开始，两个方向都可以一直翻。
 */
public abstract class LoopPagerAdapter extends PagerAdapter {

    private final RollPagerView mViewPager;
    private OnBannerPageChangeListener mPageChangeListener;

    /** 真实位置变化的回调 */
    public interface OnBannerPageChangeListener {
        void onPageSelected(int position);
    }

    public LoopPagerAdapter(RollPagerView viewPager) {
        this.mViewPager = viewPager;
        viewPager.getViewPager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int realCount = getRealCount();
                if (mPageChangeListener != null && realCount > 0
                        && mViewPager.getViewPager().getAdapter() == LoopPagerAdapter.this) {
                    mPageChangeListener.onPageSelected(position % realCount);
                }
            }
        });
    }

    public void setOnBannerPageChangeListener(OnBannerPageChangeListener listener) {
        this.mPageChangeListener = listener;
    }

    /** 把当前页移到中间、与真实位置对齐，供 RollPagerView 在数据变化后调用 */
    public void moveToMiddle() {
        int realCount = getRealCount();
        ViewPager vp = mViewPager.getViewPager();
        if (realCount > 1 && vp.getAdapter() == this) {
            int half = Integer.MAX_VALUE / 2;
            int current = vp.getCurrentItem() % realCount;
            vp.setCurrentItem(half - half % realCount + current, false);
        }
    }

    @Override
    public int getCount() {
        int realCount = getRealCount();
        return realCount <= 1 ? realCount : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(container, position % getRealCount());
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public abstract View getView(ViewGroup container, int position);

    public abstract int getRealCount();
}
