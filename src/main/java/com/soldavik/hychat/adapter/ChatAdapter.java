/*
 * Adapter for the chat message list, built on RecyclerArrayAdapter. Each message's getMsgType
 * value is used directly as the row view type, and ChatHolderFactory turns that type into a
 * holder, with this adapter passed in.
 */
package com.soldavik.hychat.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.soldavik.hychat.entity.MessageInfo;
import com.soldavik.hychat.factory.ChatHolderFactory;

public class ChatAdapter extends RecyclerArrayAdapter<MessageInfo> {
    public Handler handler = new Handler();
    private onItemClickListener onItemClickListener;

    public ChatAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return ChatHolderFactory.getHolder(parent, viewType, this, false);
    }

    @Override
    public int getViewType(int position) {
        return getAllData().get(position).getMsgType();
    }

    // 消息的点击事件
    public interface onItemClickListener {
        /**
         * Every callback gets the row position; the voice and image callbacks also get the view
         * that was clicked.
         */
        void onHeaderClick(int position);

        void onLocationClick(int position);

        void onVoiceClick(ImageView imageView, int position);

        void onImageClick(View view, int position);
    }


    /**
     * Replaces any earlier listener, since only one is stored.
     */
    public void addItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
