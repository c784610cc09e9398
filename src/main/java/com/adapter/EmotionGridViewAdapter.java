package com.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.soldavik.hychat.util.EmotionUtils;

import java.util.List;

/**
 * One page of emotions: each item is an emotion's code, shown as its image at the given width.
 */
public class EmotionGridViewAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<String> mNames;
    private final int mItemWidth;

    public EmotionGridViewAdapter(Context context, List<String> names, int itemWidth) {
        mContext = context;
        mNames = names;
        mItemWidth = itemWidth;
    }

    @Override
    public int getCount() {
        return mNames.size();
    }

    @Override
    public String getItem(int position) {
        return mNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(mContext);
        image.setLayoutParams(new AbsListView.LayoutParams(mItemWidth, mItemWidth));
        Integer res = EmotionUtils.EMOTION_STATIC_MAP.get(getItem(position));
        if (res != null) {
            image.setImageResource(res);
        }
        return image;
    }
}
