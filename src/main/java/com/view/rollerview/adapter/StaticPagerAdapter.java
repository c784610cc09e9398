package com.view.rollerview.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * @Description: 不循环的轮播适配器，子类给出每页的 View 和页数，可在 onBind 里填数据
 */
public abstract class StaticPagerAdapter extends PagerAdapter {

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(container, position);
        container.addView(view);
        onBind(view, position);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /** notifyDataSetChanged 后每页重新生成 */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public abstract View getView(ViewGroup container, int position);

    /** getView 只生成页面时，在这里填数据 */
    public void onBind(View view, int position) {
    }
}
