/*
 * Stand-in for the MarqueeLayout library's adapter (com.oushangfeng:MarqueeLayout), which no
 * registry serves: each entry is inflated from getItemLayoutId() and filled by initView.
 */
package com.oushangfeng.marqueelayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class MarqueeLayoutAdapter<T> {

    private final List<T> mData;

    public MarqueeLayoutAdapter(List<T> data) {
        mData = data;
    }

    public abstract int getItemLayoutId();

    protected abstract void initView(View convertView, int position, T item);

    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    View getView(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false);
        initView(view, position, mData.get(position));
        return view;
    }
}
