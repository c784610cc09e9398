/*
 * Shows an incoming (left-side) auto-reply or busy-tip bubble. setData shows the chat time only
 * when ChatUtils returns one, and fills the avatar and name through ChatUtils.initLeftUser. It
 * then fills the title and body from the underlying IM message. The message content string decides
 * the cast: "auto_reply" reads an AutoReplyIMMessage, and every other value reads a
 * BusyTipIMMessage.
 */
package com.soldavik.hychat.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.soldavik.R;
import com.soldavik.hychat.entity.MessageInfo;
import com.soldavik.hychat.entity.wrapper.IMMessageWrapper;
import com.soldavik.hychat.extend.AutoReplyIMMessage;
import com.soldavik.hychat.extend.BusyTipIMMessage;
import com.soldavik.hychat.ui.widget.NetworkImageView;
import com.soldavik.hychat.util.ChatUtils;

public class ChatAutoReplyLeftViewHolder extends BaseViewHolder<MessageInfo> {
    @BindView(R.id.left_head)
    NetworkImageView leftHead;
    @BindView(R.id.left_name)
    TextView leftName;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.tv_title_type)
    TextView tvTitleType;   // 自动回复标题
    @BindView(R.id.tv_content)
    TextView tvContent;     // 自动回复内容

    /**
     * Rebuilt on every setData and read only within that call.
     */
    private IMMessageWrapper mIMMessage;

    public ChatAutoReplyLeftViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_chat_auto_reply_left);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(final MessageInfo mData) {
        // Wraps the same underlying IM message in a new wrapper instead of keeping the wrapper
        // that mData already holds.
        mIMMessage = new IMMessageWrapper(mData.getImMessageWrapper().getmIMMessage());
        String chatTime = ChatUtils.getChatTime(mData);
        // TextUtils.isEmpty treats null as empty, so a null or "" time hides the time view instead
        // of leaving a blank gap.
        time.setVisibility(!TextUtils.isEmpty(chatTime) ? View.VISIBLE : View.GONE);
        time.setText(chatTime);
        ChatUtils.initLeftUser(leftHead, leftName, mData);
        // Any content other than exactly "auto_reply" is cast to BusyTipIMMessage, so the
        // underlying message must match that class.
        if ("auto_reply".equals(mData.getContent())) {
            AutoReplyIMMessage autoReplyIMMessage = (AutoReplyIMMessage) mIMMessage.getmIMMessage();
            tvTitleType.setText(autoReplyIMMessage.mTitle);
            tvContent.setText(autoReplyIMMessage.mContent);
        } else {
            BusyTipIMMessage busyTipIMMessage = (BusyTipIMMessage) mIMMessage.getmIMMessage();
            tvTitleType.setText(busyTipIMMessage.mTitle);
            tvContent.setText(busyTipIMMessage.mContent);
        }

    }
}
