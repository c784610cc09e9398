/*
 * Shows an outgoing (right-side) auto-reply or busy-tip bubble, the mirror of the left-side
 * holder. It uses its own layout and calls ChatUtils.initRightUser with only the avatar, since
 * there is no name view. The chat time, the cast chosen by whether the content is "auto_reply",
 * and the title and body filling work the same way as on the left side.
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

public class ChatAutoReplyRightViewHolder extends BaseViewHolder<MessageInfo> {
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.right_head)
    NetworkImageView rightHead;
    @BindView(R.id.tv_title_type)
    TextView tvTitleType;   // 自动回复标题
    @BindView(R.id.tv_content)
    TextView tvContent;     // 自动回复内容

    /**
     * Rebuilt on every setData and read only within that call.
     */
    private IMMessageWrapper mIMMessage;

    public ChatAutoReplyRightViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_chat_auto_reply_right);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(final MessageInfo mData) {
        // A new wrapper around the message held by mData's wrapper.
        mIMMessage = new IMMessageWrapper(mData.getImMessageWrapper().getmIMMessage());
        String chatTime = ChatUtils.getChatTime(mData);
        // A null or empty chat time hides the time row.
        time.setVisibility(!TextUtils.isEmpty(chatTime) ? View.VISIBLE : View.GONE);
        time.setText(chatTime);
        ChatUtils.initRightUser(rightHead);
        // Content other than "auto_reply" requires a BusyTipIMMessage underneath, or the cast
        // fails.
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
