/*
 * Renders a service-account card message in the chat list: an optional time header, title,
 * content, sub-content, a subtitle and its color taken from a JSON extension string, and a
 * right-aligned row of buttons. setData rewraps the bound message and casts it to
 * IMUniversalCard6Msg. It then resets the subtitle text and color to the layout defaults, so that
 * a recycled holder does not keep values from an earlier card, before applying the extension
 * fields. The button row is rebuilt from scratch on each bind. Clicking a button or the card opens
 * its URL in CommonHybridActicity and reports an analytics point, and every bind also reports
 * event 10647 with the card title.
 */
package com.soldavik.hychat.adapter.holder.serviceaccount;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.common.gmacs.msg.data.IMUniversalCard6Msg;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.soldavik.R;
import com.soldavik.hotfix.util.HyApplicationContext;
import com.soldavik.hychat.entity.MessageInfo;
import com.soldavik.hychat.entity.wrapper.IMMessageWrapper;
import com.soldavik.hychat.util.ChatUtils;
import com.soldavik.hychat.util.ChatVMUtils;
import com.utils.ColorUtils;
import com.utils.DpPxUtil;
import com.utils.maidian.WMDAUtils;
import com.view.base.CommonHybridActicity;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceAccountCard6ViewHolder extends BaseViewHolder<MessageInfo> {
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.tv_card_content_title)
    TextView tvCardContentTitle;
    @BindView(R.id.tv_card_content_subtitle)
    TextView tvCardContentSubTitle;
    @BindView(R.id.tv_card_content)
    TextView tvCardContent;
    @BindView(R.id.tv_card_sub_content)
    TextView tvCardSubContent;
    @BindView(R.id.rl_card_btn_container)
    LinearLayout llBtnContainer;

    private IMMessageWrapper mIMMessage;
    /**
     * Subtitle colors as defined by the layout; setData restores them each time so a color set by
     * one card's extension does not carry over to the next card.
     */
    private final ColorStateList mSubTitleDefaultColors;

    public ServiceAccountCard6ViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_service_account_new_card6);
        ButterKnife.bind(this, itemView);
        // Must follow ButterKnife.bind, because tvCardContentSubTitle is null until the binding
        // has run.
        mSubTitleDefaultColors = tvCardContentSubTitle.getTextColors();
    }

    @Override
    public void setData(final MessageInfo data) {

        // The field is overwritten on every bind, so the holder only ever refers to the message it
        // currently shows.
        mIMMessage = new IMMessageWrapper(data.getImMessageWrapper().getmIMMessage());

        String timeStr = ChatUtils.getChatTime(data);
        // An empty time string hides the header entirely instead of leaving a blank line.
        time.setVisibility(TextUtils.isEmpty(timeStr) ? View.GONE : View.VISIBLE);
        time.setText(timeStr);

        // Any message type other than IMUniversalCard6Msg would throw ClassCastException here.
        final IMUniversalCard6Msg msg = (IMUniversalCard6Msg) mIMMessage.getmIMMessage();

        tvCardContentTitle.setText(msg.mCardTitle);
        tvCardContent.setText(msg.mCardContent);
        tvCardSubContent.setText(msg.mCardSubContent);
        // Text and color are reset before the extension is read, so a card with no extension, or
        // with an empty or malformed one, shows an empty subtitle in the default color.
        tvCardContentSubTitle.setText("");
        tvCardContentSubTitle.setTextColor(mSubTitleDefaultColors);
        if(!TextUtils.isEmpty(msg.mCardExtend)){

            // Malformed JSON, a value under the keys read below that is not a JSON string, or a
            // color Color.parseColor does not recognise is caught, leaving the default subtitle.
            try {
                Map<String, Object> cardExtendMap = JSON.parseObject(msg.mCardExtend, Map.class);

                // A key that is present but mapped to null gives null, which the isEmpty check
                // below skips.
                if (cardExtendMap != null && cardExtendMap.containsKey("sub_title")){
                    String subTitle = (String) cardExtendMap.get("sub_title");
                    if(!TextUtils.isEmpty(subTitle)){
                        tvCardContentSubTitle.setText(subTitle);
                    }
                }

                if (cardExtendMap != null &&cardExtendMap.containsKey("sub_title_text_color")){
                    String titleTextColor = (String) cardExtendMap.get("sub_title_text_color");
                    if(!TextUtils.isEmpty(titleTextColor)){
                        // Colors go through ColorUtils.formatColor first.
                        tvCardContentSubTitle.setTextColor(Color.parseColor(ColorUtils.formatColor(titleTextColor)));
                    }
                }
            } catch (RuntimeException ignored) {
            }
        }

        List<IMUniversalCard6Msg.CardButtonItem> cardSubItemList = msg.mCardButtonItems;
        // A null or empty button list hides the whole row.
        if (cardSubItemList != null && cardSubItemList.size() > 0) {
            llBtnContainer.setVisibility(View.VISIBLE);
            // Clearing first is needed because a recycled holder would otherwise append this
            // card's buttons after the previous card's buttons.
            llBtnContainer.removeAllViews();
            final Context context = llBtnContainer.getContext();
            Space spaceLeft = new Space(context);
            // The zero-width Space with weight 1 takes up the leftover width and pushes the
            // buttons to the right end. For example, in a 300dp row with two 80dp buttons and 12dp
            // margins, the Space takes 300 − 2 × (80 + 12) = 116dp.
            LinearLayout.LayoutParams spaceLp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,1.0f);
            llBtnContainer.addView(spaceLeft,spaceLp);
            for (final IMUniversalCard6Msg.CardButtonItem buttonItem : cardSubItemList) {
                // Inflated without a parent, so the layout params are supplied when the button is
                // added below.
                TextView btn = (TextView) View.inflate(context, R.layout.btn_h_26_cor_3_size_12, null);
                btn.setText(buttonItem.cardSubBtnTitle);

                if(!TextUtils.isEmpty(buttonItem.cardSubBtnExtend)){
                    // The border color and the text color are read independently, so a button
                    // extension may set either one, both or neither.
                    Map<String, Object> cardExtendMap = JSON.parseObject(buttonItem.cardSubBtnExtend, Map.class);
                    if (cardExtendMap != null && cardExtendMap.containsKey("btn_border_color")){
                        String borderColor = (String) cardExtendMap.get("btn_border_color");
                        if(!TextUtils.isEmpty(borderColor)){
                            try {
                                // Color.parseColor runs inside setStroke before setBackground, so
                                // an unparsable color leaves the inflated background in place. A
                                // valid color replaces it with a 0.5dp stroke and 3dp corners.
                                GradientDrawable gd = new GradientDrawable();
                                gd.setStroke(DpPxUtil.dip2px(context,0.5f), Color.parseColor(ColorUtils.formatColor(borderColor)));
                                gd.setCornerRadius(DpPxUtil.dip2px(context,3));
                                btn.setBackground(gd);
                            } catch (RuntimeException ignored) {
                            }
                        }
                    }
                    if (cardExtendMap != null && cardExtendMap.containsKey("btn_text_color")){
                        String textColor = (String) cardExtendMap.get("btn_text_color");
                        if(!TextUtils.isEmpty(textColor)){
                            try {
                                btn.setTextColor(Color.parseColor(ColorUtils.formatColor(textColor)));
                            } catch (RuntimeException ignored) {
                            }
                        }
                    }
                }

                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        // A button with no URL still reports the view click but opens nothing and
                        // sends no event 10647.
                        if (TextUtils.isEmpty(buttonItem.cardSubBtnUrl)) {
                            return;
                        }
                        Intent intent = CommonHybridActicity.newIntent(itemView.getContext(), "", buttonItem.cardSubBtnUrl);
                        itemView.getContext().startActivity(intent);

                        Map<String, String> map = new HashMap<>();
                        map.put("content", buttonItem.cardSubBtnTitle);
                        map.put("service_source", ChatVMUtils.INSTANCE.getSendToUserId());
                        WMDAUtils.points(10647, HyApplicationContext.getApplication(), map);
                    }
                });

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The 12dp left margin separates each button from the one before it, and the first
                // button from the Space.
                params.leftMargin = DpPxUtil.dip2px(context,12);
                llBtnContainer.addView(btn,params);
            }
        } else {
            llBtnContainer.setVisibility(View.GONE);
        }

        // Replaced on every bind; the listener reads this bind's msg through its closure, not
        // mIMMessage.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // With no card URL the tap is swallowed and event 10648 is not sent.
                if (TextUtils.isEmpty(msg.mCardActionUrl)){
                    return;
                }
                Intent intent = CommonHybridActicity.newIntent(itemView.getContext(), "", msg.mCardActionUrl);
                itemView.getContext().startActivity(intent);

                Map<String, String> map = new HashMap<>();
                map.put("content", msg.mCardTitle);
                map.put("service_source", ChatVMUtils.INSTANCE.getSendToUserId());
                WMDAUtils.points(10648, HyApplicationContext.getApplication(), map);
            }
        });
        // This runs on every setData call, so rebinding the same card while scrolling reports
        // 10647 again.
        Map<String, String> map = new HashMap<>();
        map.put("content", msg.mCardTitle);
        map.put("service_source", ChatVMUtils.INSTANCE.getSendToUserId());
        WMDAUtils.points(10647, HyApplicationContext.getApplication(), map);
    }
}
