/*
 * Renders a left-side card message with a title and a body. When the card has an action URL,
 * tapping the detail area opens that URL in the in-app hybrid page. Each bind sends analytics
 * point 10647 with the card title and the current target user id. Point 7788 goes out only the
 * first time a given MessageInfo is shown, tracked by its isShow flag. A tap sends point 10648
 * after launching the page.
 */
package com.soldavik.hychat.adapter.holder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.gmacs.msg.data.IMUniversalCard1Msg;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.soldavik.R;
import com.soldavik.hotfix.util.HyApplicationContext;
import com.soldavik.hychat.entity.MessageInfo;
import com.soldavik.hychat.entity.wrapper.IMMessageWrapper;
import com.soldavik.hychat.ui.widget.NetworkImageView;
import com.soldavik.hychat.util.ChatUtils;
import com.soldavik.hychat.util.ChatVMUtils;
import com.utils.maidian.WMDAUtils;
import com.view.base.CommonHybridActicity;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.Map;

public class ChatCard1LeftViewHolder extends BaseViewHolder<MessageInfo> {

    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.left_head)
    NetworkImageView leftHead;
    @BindView(R.id.left_name)
    TextView leftName;
    @BindView(R.id.tv_card_content_title)
    TextView tvTitltvCardContentTitle;
    @BindView(R.id.tv_card_content)
    TextView tvCardContent;
    @BindView(R.id.rl_card_content_detail)
    RelativeLayout rlCardContentDetail;
    /**
     * This field is replaced on every bind.
     */
    private IMMessageWrapper mIMMessage;


    public ChatCard1LeftViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_service_account_card1);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(final MessageInfo data) {
        // isShow lives on the data object, not the holder, so this point fires once per message
        // even as views are recycled and rebound.
        if (!data.isShow) {
            data.isShow = true;
            Map<String, String> map = WMDAUtils.getParamMap(getContext(), null);
            WMDAUtils.points(7788L, getContext(), map);
        }

        mIMMessage = new IMMessageWrapper(data.getImMessageWrapper().getmIMMessage());
        String chatTime = ChatUtils.getChatTime(data);
        time.setVisibility(TextUtils.isEmpty(chatTime) ? View.GONE : View.VISIBLE);
        time.setText(chatTime);
        ChatUtils.initLeftUser(leftHead, leftName, data);

        // The cast assumes this holder only receives universal card 1 messages; any other body
        // throws ClassCastException.
        final IMUniversalCard1Msg msg = (IMUniversalCard1Msg) mIMMessage.getmIMMessage();
        tvTitltvCardContentTitle.setText(msg.mCardTitle);
        tvCardContent.setText(msg.mCardContent);
        // Clearing the listener first stops a recycled holder from keeping the previous card's
        // listener when this card has no URL.
        rlCardContentDetail.setOnClickListener(null);
        if (!TextUtils.isEmpty(msg.mCardActionUrl)) {

            // The listener is attached only when the item view has a context, which the click
            // later uses both to build and to start the intent.
            if (itemView.getContext() != null) {
                rlCardContentDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        // The page parameters show the title bar and the close button and set an
                        // empty title; all values are passed as strings.
                        Map<String, Object> paramMap = new HashMap<>();
                        paramMap.put("url", msg.mCardActionUrl);
                        paramMap.put("isTitleBarShow", "true");
                        paramMap.put("isTitleCloseShow", "true");
                        paramMap.put("title", "");
                        Intent intent = CommonHybridActicity.newIntent(itemView.getContext(), paramMap);
                        itemView.getContext().startActivity(intent);

                        // This click point is sent after startActivity returns, carrying the same
                        // title and target user id as the bind-time point.
                        Map<String, String> map = new HashMap<>();
                        map.put("content", msg.mCardTitle);
                        map.put("service_source", ChatVMUtils.INSTANCE.getSendToUserId());
                        WMDAUtils.points(10648L, HyApplicationContext.getApplication(), map);
                    }
                });
            }
        }
        // Unlike the isShow-guarded point above, this point is sent on every bind, including
        // rebinds of the same message.
        Map<String, String> map = new HashMap<>();
        map.put("content", msg.mCardTitle);
        map.put("service_source", ChatVMUtils.INSTANCE.getSendToUserId());
        WMDAUtils.points(10647L, HyApplicationContext.getApplication(), map);

    }
}
