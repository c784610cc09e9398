/*
 * Renders a card offered for sending, built from a map of card fields rather than from a received
 * message, with a send button. Tapping send posts a SendUniversalCardEvent carrying the card's
 * type on the default EventBus. Whichever subscriber handles that event does the actual sending.
 */
package com.soldavik.hychat.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.soldavik.R;
import com.soldavik.hychat.entity.MessageInfo;
import com.soldavik.hychat.eventbus.SendUniversalCardEvent;
import com.soldavik.hychat.ui.widget.NetworkImageView;
import com.soldavik.utils.DateUtils;
import com.peltavan.SerializableMap;
import com.dortefen.wmda.autobury.WmdaAgent;

import org.greenrobot.eventbus.EventBus;

public class ChatPreSendCard1ViewHolder extends BaseViewHolder<MessageInfo> {
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.iv_card_pic)
    NetworkImageView ivCardPic;
    @BindView(R.id.tv_card_title)
    TextView tvCardTitle;
    @BindView(R.id.tv_card_content)
    TextView tvCardContent;
    @BindView(R.id.tv_card_final_price)
    TextView tvCardFinalPrice;
    @BindView(R.id.tv_card_original_price)
    TextView tvCardOriginalPrice;
    @BindView(R.id.tv_card_send)
    TextView tvCardSend;

    public ChatPreSendCard1ViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_chat_pre_send_card1);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(final MessageInfo data) {
        // Shows the clock time at the moment of binding, so the text changes each time the row is
        // rebound.
        time.setText(DateUtils.messageTimeFormat(System.currentTimeMillis()));
        // getCustomCardEntry must return a SerializableMap. The text fields below are cast to
        // CharSequence, so a non-text value under those keys throws ClassCastException.
        final SerializableMap customCardEntry = (SerializableMap) data.getCustomCardEntry();
        ivCardPic.setDefaultImageResId(R.mipmap.info_list_no_video)
                .setErrorImageResId(R.mipmap.info_list_no_video)
                .setImageUrl(customCardEntry.getMap().get("cardPictureUrl"));
        tvCardTitle.setText((CharSequence) customCardEntry.getMap().get("cardTitle"));
        tvCardContent.setText((CharSequence) customCardEntry.getMap().get("cardContent"));
        tvCardFinalPrice.setText((CharSequence) customCardEntry.getMap().get("cardPrice"));
        tvCardSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // cardType is read from the map at tap time, not at bind time.
                EventBus.getDefault().post(new SendUniversalCardEvent(customCardEntry.getMap().get("cardType")));
            }
        });
    }
}
