package com.dortefen.wbvideoandroidapp.baselive.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.wbvideoandroidapp.baselive.R;
import com.dortefen.wbvideoandroidapp.common.thirdparty.json.GsonUtil;
import com.soldavik.live.bean.Anchor;
import com.soldavik.live.bean.ZenveLorWLMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 直播间聊天列表：每条消息一行，"昵称：内容"。昵称取发送者 extra 里的昵称（没有则用户 id），
 * 主播本人的消息在昵称前标"主播"；昵称用消息自带的颜色。
 */
public class BaseLayoutSocialAdapter extends RecyclerView.Adapter<BaseLayoutSocialAdapter.CommentHolder> {
    private final Context mContext;
    private final List<ZenveLorWLMessage> mMessages = new ArrayList<>();
    private Anchor mAnchor;

    public BaseLayoutSocialAdapter(Context context) {
        mContext = context;
    }

    public void setAnchor(Anchor anchor) {
        mAnchor = anchor;
    }

    public void addMessageData(List<ZenveLorWLMessage> messages) {
        if (messages != null) {
            mMessages.addAll(messages);
        }
    }

    /**
     * 删除 id 为 messageId 的消息
     */
    public void removeMessageData(String messageId) {
        Iterator<ZenveLorWLMessage> it = mMessages.iterator();
        while (it.hasNext()) {
            if (TextUtils.equals(it.next().getMessageID(), messageId)) {
                it.remove();
            }
        }
    }

    public void removeAllMessageData() {
        mMessages.clear();
    }

    @Override
    public int getItemCount() {
        return mMessages.size();
    }

    @NonNull
    @Override
    public CommentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommentHolder(LayoutInflater.from(mContext).inflate(R.layout.wbvideoapp_live_comment_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CommentHolder holder, int position) {
        ZenveLorWLMessage message = mMessages.get(position);
        String name = "";
        if (message.getSender() != null) {
            name = message.getSender().getId();
            Anchor sender = TextUtils.isEmpty(message.getSender().getExtra()) ? null
                    : GsonUtil.getInstance().GsonToBean(message.getSender().getExtra(), Anchor.class);
            if (sender != null && !TextUtils.isEmpty(sender.getNickname())) {
                name = sender.getNickname();
                if (mAnchor != null && TextUtils.equals(name, mAnchor.getNickname())) {
                    name = "主播 " + name;
                }
            }
        }
        holder.photo.setVisibility(View.GONE);
        if (TextUtils.isEmpty(name)) {
            holder.content.setText(message.getMessageContent());
        } else {
            android.text.SpannableString text = new android.text.SpannableString(name + "：" + message.getMessageContent());
            text.setSpan(new android.text.style.ForegroundColorSpan(mContext.getResources().getColor(message.getTextColor())),
                    0, name.length() + 1, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.content.setText(text);
        }
    }

    static class CommentHolder extends RecyclerView.ViewHolder {
        final TextView content;
        final ImageView photo;

        CommentHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.wbvideoapp_comment_item_conent);
            photo = itemView.findViewById(R.id.wbvideoapp_comment_item_photo);
        }
    }
}
