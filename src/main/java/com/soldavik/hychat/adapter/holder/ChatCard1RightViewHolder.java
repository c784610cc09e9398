/*
 * Shows an outgoing universal card 1 message in the chat list: timestamp, the user's own avatar,
 * card title, card body and send status. setData fills every view on each bind because the
 * holder's views are reused for other messages with the same layout. Tapping the detail area opens
 * the card's action URL in CommonHybridActicity. A long press on the bubble opens a two-item
 * dialog, and the chosen item is posted on the default EventBus as a DeleteMessageEvent or
 * RevokeMsgEvent for a subscriber to act on.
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

import com.common.gmacs.msg.data.IMUniversalCard1Msg;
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
import com.utils.maidian.WMDAUtils;
import com.view.base.CommonHybridActicity;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ChatCard1RightViewHolder extends BaseViewHolder<MessageInfo> {
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.right_head)
    NetworkImageView rightHead;
    @BindView(R.id.tv_card_content_title)
    TextView tvTitltvCardContentTitle;
    @BindView(R.id.tv_card_content)
    TextView tvCardContent;
    @BindView(R.id.tv_status)
    TextView status;
    @BindView(R.id.content_item)
    LinearLayout contentItem;
    @BindView(R.id.rl_card_content_detail)
    RelativeLayout rlCardContentDetail;
    /**
     * A new wrapper around the current IM message is made on each setData, and it is only read
     * within that same bind.
     */
    private IMMessageWrapper mIMMessage;

    public ChatCard1RightViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_chat_card1_right);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(final MessageInfo data) {
        mIMMessage = new IMMessageWrapper(data.getImMessageWrapper().getmIMMessage());


        // isShow is stored on the MessageInfo, not on the holder, so point 7788 is reported once
        // per message object even when the row scrolls away and is bound again.
        if (!data.isShow) {
            data.isShow = true;
            Map<String, String> params = WMDAUtils.getParamMap(getContext(), null);
            WMDAUtils.points(7788, getContext(), params);
        }
        // An empty time string hides the time row, so only messages for which getChatTime returns
        // text show a timestamp.
        String chatTime = ChatUtils.getChatTime(data);
        time.setVisibility(TextUtils.isEmpty(chatTime) ? View.GONE : View.VISIBLE);
        time.setText(chatTime);
        ChatUtils.initRightUser(rightHead);


        // The cast assumes the adapter sends only card 1 messages to this holder; any other
        // message type throws ClassCastException here.
        final IMUniversalCard1Msg msg = (IMUniversalCard1Msg) mIMMessage.getmIMMessage();


        tvTitltvCardContentTitle.setText(msg.mCardTitle);
        tvCardContent.setText(msg.mCardContent);

        // With an empty action URL, any click listener from an earlier bind is cleared here.
        if (!TextUtils.isEmpty(msg.mCardActionUrl) && itemView.getContext() != null) {
            rlCardContentDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    // newIntent receives this map with the title bar and close button flags set to
                    // the string "true" and an empty page title.
                    Map<String, Object> map = new HashMap<>();
                    map.put("url", msg.mCardActionUrl);
                    map.put("isTitleBarShow", "true");
                    map.put("isTitleCloseShow", "true");
                    map.put("title", "");
                    Intent intent = CommonHybridActicity.newIntent(itemView.getContext(), map);
                    itemView.getContext().startActivity(intent);
                }
            });
        } else {
            rlCardContentDetail.setOnClickListener(null);
        }
        ChatUtils.initStatus(status, msg.message);

        // The long-click listener is replaced on every bind, so delete and revoke act on the data
        // captured by the current bind and not on an earlier message.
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
                                // Positions follow the order given to setListTexts: 0 is delete
                                // and 1 is revoke; any other position does nothing and leaves the
                                // dialog open.
                                switch (pos) {
                                    case 0:
                                        // Delete posts a MessageWrapper built from the inner
                                        // message, while revoke posts the whole MessageInfo.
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
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
    }
}
