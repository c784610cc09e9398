package com.dortefen.wbvideoandroidapp.commonbussiness.common.pull_to_refresh.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A page of a refresh list, inflated from its layout into the list; the adapter binds each item
 * with its position through updateData(Context, T, int).
 */
public abstract class BaseRefreshViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseRefreshViewHolder(Context context, ViewGroup parent, int layoutId) {
        super(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    public abstract void updateData(Context context, T itemData, int position);

    public abstract void updateData(T itemData);
}
