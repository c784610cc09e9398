package com.soldavik.adapter.customer;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 客户页各tab的页面：按列表顺序分页。列表可被调用方就地改写（tab增减）后notifyDataSetChanged，
 * 页面位置按新列表重新计算
 */
public class CustomerFragmentAdapter<T extends Fragment> extends FragmentPagerAdapter {
    private final List<T> mFragments;

    public CustomerFragmentAdapter(FragmentManager fm, List<T> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public long getItemId(int position) {
        // 以页面对象区分，tab顺序变化后不会复用到别的页面
        return System.identityHashCode(mFragments.get(position));
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = mFragments.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }
}
