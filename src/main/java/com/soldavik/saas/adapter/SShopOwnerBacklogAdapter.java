package com.soldavik.saas.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 待办卡片的分页: one backlog list page per tab, titled by the tab labels.
 */
public class SShopOwnerBacklogAdapter extends FragmentStatePagerAdapter {

    private List<? extends Fragment> mFragments;
    private String[] mTitles;

    public SShopOwnerBacklogAdapter(FragmentManager fm, List<? extends Fragment> fragments, String[] titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
