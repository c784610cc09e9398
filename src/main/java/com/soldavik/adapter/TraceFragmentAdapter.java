package com.soldavik.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 访客足迹各页的 ViewPager 适配器：按给定顺序一页一个 Fragment
 */
public class TraceFragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public TraceFragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = new ArrayList<>(fragments);
    }

    public TraceFragmentAdapter(FragmentManager fm, Fragment fragment) {
        this(fm, Collections.singletonList(fragment));
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
