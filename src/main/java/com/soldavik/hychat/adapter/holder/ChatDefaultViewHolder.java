/*
 * Holder that inflates item_chat_default and shows no message content. setData is empty, so every
 * row looks exactly as the layout defines, whatever the message.
 */
package com.soldavik.hychat.adapter.holder;

import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.soldavik.R;
import com.soldavik.hychat.entity.MessageInfo;

public class ChatDefaultViewHolder extends BaseViewHolder<MessageInfo> {

    public ChatDefaultViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_chat_default);
    }

    @Override
    public void setData(final MessageInfo data) {
    }
}
