/*
 * Shows an outgoing universal card 3 message: timestamp, own avatar, title, body, picture, send
 * status and an action area. Binding reads the inner card out of the MessageInfo and fills every
 * view each time, because holders are reused. Only the action area opens the card URL in
 * CommonHybridActicity, and no click is reported for it. A long press on the bubble opens a
 * delete/revoke dialog, and the choice is posted on the default EventBus for a subscriber to carry
 * out.
 */
package com.soldavik.hychat.adapter.holder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.gmacs.msg.data.IMUniversalCard3Msg;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.soldavik.R;
import com.soldavik.hychat.entity.MessageInfo;
import com.soldavik.hychat.entity.wrapper.IMMessageWrapper;
import com.soldavik.hychat.entity.wrapper.MessageWrapper;
import com.soldavik.hychat.eventbus.DeleteMessageEvent;
import com.soldavik.hychat.eventbus.RevokeMsgEvent;
import com.soldavik.hychat.ui.widget.GmacsDialog;
import com.soldavik.hychat.ui.widget.NetworkImageView;
import com.soldavik.hychat.util.ChatUtils;
import com.view.base.CommonHybridActicity;
import com.dortefen.wmda.autobury.WmdaAgent;

import org.greenrobot.eventbus.EventBus;

public class ChatCard3RightViewHolder extends BaseViewHolder<MessageInfo> {
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.right_head)
    NetworkImageView rightHead;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_status)
    TextView status;
    @BindView(R.id.content_item)
    LinearLayout contentItem;
    @BindView(R.id.iv_pic)
    NetworkImageView ivPic;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rl_action)
    RelativeLayout rlAction;
    private IMMessageWrapper mIMMessage;

    public ChatCard3RightViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_chat_card3_right);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(final MessageInfo data) {
        // A new wrapper is made per bind. The cast below assumes only card 3 messages reach this
        // holder; otherwise it throws ClassCastException.
        mIMMessage = new IMMessageWrapper(data.getImMessageWrapper().getmIMMessage());
        String chatTime = ChatUtils.getChatTime(data);
        // When getChatTime returns an empty string, the time row is hidden.
        time.setVisibility(TextUtils.isEmpty(chatTime) ? View.GONE : View.VISIBLE);
        time.setText(chatTime);

        ChatUtils.initRightUser(rightHead);
        final IMUniversalCard3Msg msg = (IMUniversalCard3Msg) mIMMessage.getmIMMessage();
        tvTitle.setText(msg.cardTitle);
        tvContent.setText(msg.cardContent);
        // light_grey is shown while the picture loads and also if loading fails.
        ivPic.setDefaultImageResId(R.color.light_grey)
                .setErrorImageResId(R.color.light_grey)
                .setImageUrl(msg.cardPictureUrl);
        // An empty URL, or a missing context, sends control to the else branch, which drops any
        // listener left over from an earlier bind.
        if (!TextUtils.isEmpty(msg.cardActionUrl) && itemView.getContext() != null) {
            rlAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    Intent intent = CommonHybridActicity.newIntent(itemView.getContext(), "", msg.cardActionUrl);
                    itemView.getContext().startActivity(intent);
                }
            });
        } else {
            rlAction.setOnClickListener(null);
        }
        // Send status is taken from the card's inner message.
        ChatUtils.initStatus(status, msg.message);
        // The listener is replaced on each bind, so the dialog always acts on this bind's data.
        contentItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                final GmacsDialog.Builder dialog = new GmacsDialog.Builder(itemView.getContext(), 1);
                dialog.setListTexts(new String[]{itemView.getContext().getString(R.string.delete_message),
                        itemView.getContext().getString(R.string.revoke)})
                        .initDialog(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(final AdapterView<?> adapterView, View view, final int pos, long l) {
                                WmdaAgent.onItemClick(adapterView, view, pos, l);
                                // Positions match the order given to setListTexts: 0 deletes and 1
                                // revokes; other positions do nothing and leave the dialog open.
                                switch (pos) {
                                    case 0:
                                        // Delete posts a MessageWrapper around the inner message;
                                        // revoke posts the whole MessageInfo captured by this
                                        // bind.
                                        EventBus.getDefault().post(new DeleteMessageEvent(new MessageWrapper(data.getImMessageWrapper().getMessage())));
                                        dialog.dismiss();
                                        break;
                                    case 1:
                                        EventBus.getDefault().post(new RevokeMsgEvent(data));
                                        dialog.dismiss();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }).create().show();
                // Returning true consumes the long press so that no click follows it.
                return true;
            }
        });
    }
}
