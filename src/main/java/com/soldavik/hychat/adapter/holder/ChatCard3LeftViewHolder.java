/*
 * Shows an incoming universal card 3 message from a service account: timestamp, sender avatar and
 * name, a bold title, optional body text and a picture with rounded top corners. Each bind reports
 * point 10647 with the card title and the chat partner id from ChatVMUtils. A tap on a card that
 * has a non-empty action URL opens that URL in CommonHybridActicity and reports point 10648 with
 * the same two fields.
 */
package com.soldavik.hychat.adapter.holder;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.gmacs.msg.data.IMUniversalCard3Msg;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.soldavik.R;
import com.soldavik.hotfix.util.HyApplicationContext;
import com.soldavik.hychat.entity.MessageInfo;
import com.soldavik.hychat.entity.wrapper.IMMessageWrapper;
import com.soldavik.hychat.ui.widget.NetworkImageView;
import com.soldavik.hychat.util.ChatUtils;
import com.soldavik.hychat.util.ChatVMUtils;
import com.utils.GlideUtils;
import com.utils.maidian.WMDAUtils;
import com.view.base.CommonHybridActicity;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ChatCard3LeftViewHolder extends BaseViewHolder<MessageInfo> {
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.left_head)
    NetworkImageView leftHead;
    @BindView(R.id.left_name)
    TextView leftName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.content_item)
    LinearLayout contentItem;
    private IMMessageWrapper mIMMessage;

    public ChatCard3LeftViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_service_account_card3);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(final MessageInfo data) {
        mIMMessage = new IMMessageWrapper(data.getImMessageWrapper().getmIMMessage());
        String chatTime = ChatUtils.getChatTime(data);
        time.setVisibility(TextUtils.isEmpty(chatTime) ? View.GONE : View.VISIBLE);
        time.setText(chatTime);

        ChatUtils.initLeftUser(leftHead, leftName, data);
        // The cast assumes only card 3 messages reach this holder; any other type throws
        // ClassCastException.
        final IMUniversalCard3Msg msg = (IMUniversalCard3Msg) mIMMessage.getmIMMessage();
        // A stroke drawn with FILL_AND_STROKE thickens the glyphs so the title looks bold. The
        // paint belongs to the TextView, so this setting also stays in place for later binds.
        TextPaint paint = tvTitle.getPaint();
        paint.setStrokeWidth(0.3f);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        tvTitle.setText(msg.cardTitle);
        // Both branches set the visibility, so a reused holder never keeps the previous message's
        // body state, and an empty body leaves no blank gap.
        if (!TextUtils.isEmpty(msg.cardContent)) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(msg.cardContent);
        } else {
            tvContent.setVisibility(View.GONE);
        }
        // Loads the picture with 20 as the corner value, applied to the top corners only, and
        // falls back to info_detail_no_pic.
        GlideUtils.loadNetworkAppointCorner(itemView.getContext(), ivPic, msg.cardPictureUrl, 20, RoundedCornersTransformation.CornerType.TOP, R.mipmap.info_detail_no_pic);
        if (!TextUtils.isEmpty(msg.cardActionUrl) && itemView.getContext() != null) {
            contentItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    Intent intent = CommonHybridActicity.newIntent(itemView.getContext(), "", msg.cardActionUrl, "true");
                    itemView.getContext().startActivity(intent);
                    Map<String, String> params = new HashMap<>();
                    params.put("content", msg.cardTitle);
                    params.put("service_source", ChatVMUtils.INSTANCE.getSendToUserId());
                    WMDAUtils.points(10648L, HyApplicationContext.getApplication(), params);
                }
            });
        } else {
            // Clearing the listener stops a reused holder from opening the previous card's URL.
            contentItem.setOnClickListener(null);
        }
        // There is no once-only guard here, unlike the isShow check used elsewhere, so 10647 is
        // reported again each time the row is bound, including after scrolling back.
        Map<String, String> params = new HashMap<>();
        params.put("content", msg.cardTitle);
        params.put("service_source", ChatVMUtils.INSTANCE.getSendToUserId());
        WMDAUtils.points(10647L, HyApplicationContext.getApplication(), params);

    }
}
