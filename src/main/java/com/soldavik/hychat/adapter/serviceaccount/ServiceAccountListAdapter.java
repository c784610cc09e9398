/*
 * Recycler adapter for service-account messages. Each item's message type serves as its view type,
 * and ChatHolderFactory builds the matching holder, receiving this adapter and the flag true.
 */
package com.soldavik.hychat.adapter.serviceaccount;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.soldavik.hychat.entity.MessageInfo;
import com.soldavik.hychat.factory.ChatHolderFactory;

public class ServiceAccountListAdapter extends RecyclerArrayAdapter<MessageInfo> {
    public ServiceAccountListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return ChatHolderFactory.getHolder(parent, viewType, this, true);
    }

    @Override
    public int getViewType(int position) {
        // The view type is read straight from the item at position.
        return getAllData().get(position).getMsgType();
    }
}
