/*
 * Pages a fixed list of fragments with FragmentStatePagerAdapter, taking the count and each item
 * straight from that list and each title from the title list at the same position. Both
 * constructors throw when the fragment list is null.
 */
package com.soldavik.fragment.growup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class GrowUpFragmentPageAdapter extends FragmentStatePagerAdapter {

    private List<? extends Fragment> mFragments;
    private List<String> mTitles;

    /**
     * The title list is expected to match the fragment list in length and order, since
     * getPageTitle reads it by the same position.
     */
    public GrowUpFragmentPageAdapter(FragmentManager fm, List<Fragment> mFragment,List<String> mTitle) {
        super(fm);
        if (mFragment != null) {
            mFragments = mFragment;
        } else {
            throw new RuntimeException("Fragment集合不能为null");
        }
        mTitles = mTitle;
    }

    /**
     * This form leaves mTitles unset, so it suits pagers that do not ask for page titles.
     */
    public GrowUpFragmentPageAdapter(FragmentManager fm, List<? extends Fragment> mFragment) {
        super(fm);
        if (mFragment != null) {
            mFragments = mFragment;
        } else {
            throw new RuntimeException("Fragment集合不能为null");
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance. FragmentStatePagerAdapter saves and restores the state of
        // pages it removes.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
