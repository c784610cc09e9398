/*
 * Shows a recommendation card listing products, with close and send buttons. Each setData builds
 * an event parameter map tagged interest_card, records the first display of the message once
 * through its isShow flag, and fills the list when products exist. Close asks listeners to delete
 * the card by message id, and send marks the card pushed and posts a SendHotShopEvent; both report
 * their own event through WMDAUtils.points first.
 */
package com.soldavik.hychat.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.soldavik.R;
import com.soldavik.bean.card.TraceHotShopCardResponse;
import com.soldavik.hychat.adapter.UserInterestShopAdapter;
import com.soldavik.hychat.entity.MessageInfo;
import com.soldavik.hychat.eventbus.DeleteCustomCardEvent;
import com.soldavik.hychat.eventbus.SendHotShopEvent;
import com.soldavik.utils.DateUtils;
import com.utils.maidian.WMDAUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:
 * 猜你喜欢的卡片
 */
public class ChatUserInterestShopViewHolder extends BaseViewHolder<MessageInfo> {
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.rv_contentList)
    RecyclerView rvContentList;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.tv_send)
    TextView tvSend;

    public ChatUserInterestShopViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_chat_user_interest_recommend);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(final MessageInfo data) {
        // A new map is made on each bind and shared by the display, close and send handlers of
        // that bind.
        final Map<String, String> params = WMDAUtils.getParamMap(getContext(),null);
        params.put("card_type","interest_card");
        // isShow lives on the message, so the display event is recorded once per message even when
        // the holder is rebound many times.
        if(!data.isShow){
            data.isShow = true;
            WMDAUtils.points(7804,getContext(),params);
        }

        // Shows the current time at bind, not a time carried by the card.
        time.setText(DateUtils.messageTimeFormat(System.currentTimeMillis()));

        // Assumes the card entry is a TraceHotShopCardResponse with a non-null data field;
        // otherwise the cast or the field read throws.
        final TraceHotShopCardResponse cardResponse = (TraceHotShopCardResponse) data.getCustomCardEntry();
        // The layout manager and adapter are set only when the product list has items; otherwise
        // the adapter is cleared.
        if(cardResponse.data.productList != null && cardResponse.data.productList.size() > 0){
            rvContentList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            rvContentList.setAdapter(new UserInterestShopAdapter(itemView.getContext(),cardResponse.data.productList));
        } else {
            // Clearing the adapter keeps products from a previous binding from showing on an empty
            // card.
            rvContentList.setAdapter(null);
        }

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                WMDAUtils.points(7805,getContext(),params);
                // The card is removed by whoever handles the event; this holder only sends the
                // message id.
                EventBus.getDefault().post(new DeleteCustomCardEvent(data.getMsgId()));
            }
        });

        // Once isPushed is true the button is disabled and reads "已发送".
        tvSend.setEnabled(!cardResponse.isPushed);
        tvSend.setText(cardResponse.isPushed?"已发送":"立即发送");
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                WMDAUtils.points(7806,getContext(),params);
                // The flag is set on the card object, but the button's text and enabled state
                // change only when setData runs again.
                cardResponse.isPushed = true;
                EventBus.getDefault().post(new SendHotShopEvent());
            }
        });
    }
}
