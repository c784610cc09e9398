/*
 * Feeds a ViewPager through FragmentPagerAdapter from a list of fragments and an optional list of
 * page titles, indexing both lists directly by position.
 */
package com.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class HomeFragmentPageAdapter extends FragmentPagerAdapter {

    private List<? extends Fragment> mList;
    private List<String> mTitles;

    public HomeFragmentPageAdapter(FragmentManager fm, List<? extends Fragment> mFragment,
                                   List<String> titles) {
        super(fm);
        if (mFragment == null) {
            throw new RuntimeException("Fragment集合不能为null");
        }
        this.mList = mFragment;
        this.mTitles = titles;
    }

    /**
     * This form leaves mTitles null, so getPageTitle can only be used with the three-argument
     * constructor.
     */
    public HomeFragmentPageAdapter(FragmentManager fm, List<? extends Fragment> mFragment) {
        super(fm);
        if (mFragment == null) {
            throw new RuntimeException("Fragment集合不能为null");
        }
        this.mList = mFragment;
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    public void addFragmentList(List<? extends Fragment> fragment) {
        // A different list empties the old one first, which also empties it for any caller still
        // holding it; passing the current list keeps its contents.
        if (mList != fragment) {
            mList.clear();
        }
        mList = null;
        mList = fragment;
        // Tells the pager that the page count and contents may have changed.
        this.notifyDataSetChanged();
    }

}
