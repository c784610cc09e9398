/*
 * Shows an incoming universal card 6 message from a service account: title, optional subtitle,
 * content, sub-content and a row of buttons, each of which opens its own URL. Optional styling
 * comes from JSON strings on the card, mCardExtend for the subtitle and cardSubBtnExtend for each
 * button. Both are parsed into maps with fastjson, and their color values go through
 * ColorUtils.formatColor and Color.parseColor. A tap anywhere on the row opens the card's action
 * URL and reports point 10648. Every bind reports point 10647 with the card title and the chat
 * partner id from ChatVMUtils.
 */
package com.soldavik.hychat.adapter.holder;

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
import com.soldavik.hychat.ui.widget.NetworkImageView;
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

public class ChatCard6LeftViewHolder extends BaseViewHolder<MessageInfo> {
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.left_head)
    NetworkImageView leftHead;
    @BindView(R.id.left_name)
    TextView leftName;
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
     * These are the subtitle's text colors as inflated, captured before any bind. Each bind resets
     * to them, so a color set by an earlier message's sub_title_text_color does not carry over.
     */
    private final ColorStateList mSubTitleDefaultColors;

    public ChatCard6LeftViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_service_account_card6);
        ButterKnife.bind(this, itemView);
        mSubTitleDefaultColors = tvCardContentSubTitle.getTextColors();
    }

    @Override
    public void setData(final MessageInfo data) {
        mIMMessage = new IMMessageWrapper(data.getImMessageWrapper().getmIMMessage());
        String chatTime = ChatUtils.getChatTime(data);
        time.setVisibility(TextUtils.isEmpty(chatTime) ? View.GONE : View.VISIBLE);
        time.setText(chatTime);

        ChatUtils.initLeftUser(leftHead,leftName, data);

        // The cast assumes the adapter sends only card 6 messages here; any other type throws
        // ClassCastException.
        final IMUniversalCard6Msg msg = (IMUniversalCard6Msg) mIMMessage.getmIMMessage();

        tvCardContentTitle.setText(msg.mCardTitle);
        tvCardContent.setText(msg.mCardContent);
        tvCardSubContent.setText(msg.mCardSubContent);
        // Text and color are reset before the extend JSON is read. A reused holder therefore shows
        // no leftover subtitle when the new card has no extend, no sub_title key, or JSON that
        // fails to parse.
        tvCardContentSubTitle.setText("");
        tvCardContentSubTitle.setTextColor(mSubTitleDefaultColors);
        if (!TextUtils.isEmpty(msg.mCardExtend)){
            // The try also covers JSON.parseObject, so a malformed mCardExtend leaves the subtitle
            // empty and in its default color, and the bind goes on. Subtitle text set before a
            // color failure stays.
            try {
            Map<String,String> bean = JSON.parseObject(msg.mCardExtend,Map.class);
            if (bean!=null && bean.containsKey("sub_title")){
                String subTitle = bean.get("sub_title");
                if (!TextUtils.isEmpty(subTitle)){
                    tvCardContentSubTitle.setText(subTitle);
                }
            }

            if (bean!=null && bean.containsKey("sub_title_text_color")){
                String textColor = bean.get("sub_title_text_color");
                if (!TextUtils.isEmpty(textColor)){
                    // Color.parseColor throws IllegalArgumentException for a value it cannot read,
                    // and the catch below then leaves the subtitle in its default color.
                    int color = Color.parseColor(ColorUtils.formatColor(textColor));
                    tvCardContentSubTitle.setTextColor(color);
                }
            }
            } catch (RuntimeException ignored) {
            }
        }

        List<IMUniversalCard6Msg.CardButtonItem> cardButtonItems = msg.mCardButtonItems;
        // A null or empty list hides the container; otherwise the container is rebuilt from
        // scratch.
        if (cardButtonItems!=null && cardButtonItems.size()>0){
            llBtnContainer.setVisibility(View.VISIBLE);
            // removeAllViews drops the space and buttons added by an earlier bind. Without it,
            // buttons would pile up each time the holder is reused.
            llBtnContainer.removeAllViews();
            Context context = llBtnContainer.getContext();
            // A zero-width Space with weight 1 takes all leftover width ahead of the buttons and
            // pushes them to the far end. For two items the container ends up with three children:
            // the space, then two buttons, each with a 12dp left margin.
            Space space = new Space(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,1);
            llBtnContainer.addView(space,layoutParams);
            for (final IMUniversalCard6Msg.CardButtonItem buttonItem : cardButtonItems){
                TextView btn = (TextView) View.inflate(context, R.layout.btn_h_26_cor_3_size_12, null);
                btn.setText(buttonItem.cardSubBtnTitle);
                // With no extend JSON, or with no color keys in it, the button keeps the
                // background and text color inflated from btn_h_26_cor_3_size_12.
                if (!TextUtils.isEmpty(buttonItem.cardSubBtnExtend)){
                    Map<String,String> bean = JSON.parseObject(buttonItem.cardSubBtnExtend,Map.class);
                    if (bean!=null && bean.containsKey("btn_border_color")){
                        String borderColor = bean.get("btn_border_color");
                        if (!TextUtils.isEmpty(borderColor)){
                            try {
                            // The border is a 0.5dp stroke with a 3dp corner radius. setBackground
                            // runs after parseColor inside the try, so the inflated background is
                            // replaced only when the color parses.
                            GradientDrawable drawable = new GradientDrawable();
                            drawable.setStroke(DpPxUtil.dip2px(context,0.5f),Color.parseColor(ColorUtils.formatColor(borderColor)));
                            drawable.setCornerRadius(DpPxUtil.dip2px(context,3.0f));
                            btn.setBackground(drawable);
                            } catch (RuntimeException ignored) {
                            }
                        }
                    }
                    if (bean!=null && bean.containsKey("btn_text_color")){
                        String textColor = bean.get("btn_text_color");
                        if (!TextUtils.isEmpty(textColor)){
                            try {
                            int color = Color.parseColor(ColorUtils.formatColor(textColor));
                            btn.setTextColor(color);
                            } catch (RuntimeException ignored) {
                            }
                        }
                    }
                }
                // Each loop pass has its own final buttonItem, so every listener captures its own
                // item. A button with an empty URL still reports the click to WmdaAgent but opens
                // nothing.
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        if (TextUtils.isEmpty(buttonItem.cardSubBtnUrl)){
                            return;
                        }
                        Intent intent = CommonHybridActicity.newIntent(ChatCard6LeftViewHolder.this.itemView.getContext(), "", buttonItem.cardSubBtnUrl);
                        ChatCard6LeftViewHolder.this.itemView.getContext().startActivity(intent);
                        Map<String, String> params = new HashMap<>();
                        // Button taps are reported under 10647 with the button title as content,
                        // rather than the card title.
                        params.put("content", buttonItem.cardSubBtnTitle);
                        params.put("service_source", ChatVMUtils.INSTANCE.getSendToUserId());
                        WMDAUtils.points(10647L, HyApplicationContext.getApplication(), params);
                    }
                });
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams1.leftMargin = DpPxUtil.dip2px(context,12.0f);
                llBtnContainer.addView(btn,layoutParams1);
            }
        }else {
            llBtnContainer.setVisibility(View.GONE);
        }

        // This is set on the whole row at each bind and replaces the previous message's listener.
        // With an empty action URL, a tap only reaches the WmdaAgent report and opens nothing.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                if (TextUtils.isEmpty(msg.mCardActionUrl)){
                    return;
                }
                Intent intent = CommonHybridActicity.newIntent(itemView.getContext(), "", msg.mCardActionUrl);
                itemView.getContext().startActivity(intent);
                Map<String, String> params = new HashMap<>();
                params.put("content", msg.mCardTitle);
                params.put("service_source", ChatVMUtils.INSTANCE.getSendToUserId());
                WMDAUtils.points(10648L, HyApplicationContext.getApplication(), params);
            }
        });

        // This is reported on every bind with no once-only guard, so a row that scrolls back into
        // view is reported again.
        Map<String, String> params = new HashMap<>();
        params.put("content", msg.mCardTitle);
        params.put("service_source", ChatVMUtils.INSTANCE.getSendToUserId());
        WMDAUtils.points(10647L, HyApplicationContext.getApplication(), params);

    }
}
