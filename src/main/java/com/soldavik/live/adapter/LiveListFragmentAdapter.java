package com.soldavik.live.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.soldavik.hychat.adapter.CommonFragmentPagerAdapter;

import java.util.List;

/**
 * 直播列表页的两个分页：直播与录播
 */
public class LiveListFragmentAdapter extends CommonFragmentPagerAdapter {

    public LiveListFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
