/*
 * Chat list row that shows a single tappable attention prompt. The constructor inflates
 * item_chat_wechat_attention and binds tvAttention. setData ignores the message contents and only
 * installs a click handler, which reports the click and opens WXDialogActivity.
 */
package com.soldavik.hychat.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.soldavik.R;
import com.soldavik.activity.message.WXDialogActivity;
import com.soldavik.hychat.entity.MessageInfo;
import com.utils.maidian.WMDAUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

public class ChatWeChatAttentionViewHolder extends BaseViewHolder<MessageInfo> {

    @BindView(R.id.tv_attention)
    TextView tvAttention;

    public ChatWeChatAttentionViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_chat_wechat_attention);
        // Binding must follow super, because itemView is created by the base constructor.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(final MessageInfo data) {
        // The listener is replaced on each bind, so a recycled row holds only one handler.
        tvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Passes the fixed value 182 and the clicked view's context to WMDAUtils.points
                // before the dialog opens.
                WMDAUtils.points(182L, v.getContext());
                WXDialogActivity.startWxDialog(v.getContext());
            }
        });
    }

}
