/*
 * Renders a service-account card 1 message with a title, a body and, when the message carries an
 * action URL, a tappable detail row. setData wraps the message, shows the chat time if there is
 * one and casts the inner message to the card type. It then fills the text and wires a click that
 * opens the URL in a hybrid web activity. Every bind reports event 10647 with the card title and
 * the current chat partner id. A tap on the detail row reports event 10648 with the same two
 * fields.
 */
package com.soldavik.hychat.adapter.holder.serviceaccount;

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
import com.soldavik.hychat.util.ChatUtils;
import com.soldavik.hychat.util.ChatVMUtils;
import com.utils.maidian.WMDAUtils;
import com.view.base.CommonHybridActicity;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.Map;

public class ServiceAccountCard1ViewHolder extends BaseViewHolder<MessageInfo> {

    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.tv_card_content_title)
    TextView tvTitltvCardContentTitle;
    @BindView(R.id.tv_card_content)
    TextView tvCardContent;
    @BindView(R.id.rl_card_content_detail)
    RelativeLayout rlCardContentDetail;
    @BindView(R.id.view_divider)
    View divider;
    /**
     * Wrapper around the message last bound, rebuilt on every setData call.
     */
    private IMMessageWrapper mIMMessage;

    public ServiceAccountCard1ViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_service_account_new_card1);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(final MessageInfo data) {
        mIMMessage = new IMMessageWrapper(data.getImMessageWrapper().getmIMMessage());
        String chatTime = ChatUtils.getChatTime(data);
        // An empty or null time string hides the view with GONE, so it takes no space in the row.
        time.setVisibility(!TextUtils.isEmpty(chatTime) ? View.VISIBLE: View.GONE);
        time.setText(chatTime);

        // Only card 1 messages work here; any other message class throws ClassCastException at
        // this cast.
        final IMUniversalCard1Msg msg = (IMUniversalCard1Msg) mIMMessage.getmIMMessage();

        tvTitltvCardContentTitle.setText(msg.mCardTitle);
        tvCardContent.setText(msg.mCardContent);
        // The detail row and its divider always appear or disappear together, both keyed on a
        // non-empty action URL.
        rlCardContentDetail.setVisibility(TextUtils.isEmpty(msg.mCardActionUrl) ? View.GONE : View.VISIBLE);
        divider.setVisibility(TextUtils.isEmpty(msg.mCardActionUrl) ? View.GONE : View.VISIBLE);

        if (!TextUtils.isEmpty(msg.mCardActionUrl) && itemView.getContext() != null) {
            rlCardContentDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    // The hybrid activity receives the URL, the title bar and close button flags
                    // as the string "true", and an empty title.
                    Map<String, Object> map = new HashMap<>();
                    map.put("url", msg.mCardActionUrl);
                    map.put("isTitleBarShow", "true");
                    map.put("isTitleCloseShow", "true");
                    map.put("title", "");
                    Intent intent = CommonHybridActicity.newIntent(itemView.getContext(), map);
                    itemView.getContext().startActivity(intent);
                    Map<String, String> hashMap = new HashMap<>();
                    hashMap.put("content", msg.mCardTitle);
                    hashMap.put("service_source", ChatVMUtils.INSTANCE.getSendToUserId());
                    WMDAUtils.points(10648L, HyApplicationContext.getApplication(), hashMap);
                }
            });
        }

        // This report runs on every bind, so a row that is rebound while scrolling reports again.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("content", msg.mCardTitle);
        hashMap.put("service_source", ChatVMUtils.INSTANCE.getSendToUserId());
        WMDAUtils.points(10647L, HyApplicationContext.getApplication(), hashMap);
    }
}
