/*
 * Renders a service-account card 3 message: a bold-looking title, body text and a picture. When an
 * action URL is present, the whole row opens it. setData shows the chat time, casts the wrapped
 * message and fills the views. It then installs or clears the row's click listener, so a recycled
 * row keeps no stale handler. A tap opens the URL in the hybrid web activity and reports event
 * 10648. Every bind reports event 10647. Both reports carry the card title and the current chat
 * partner id.
 */
package com.soldavik.hychat.adapter.holder.serviceaccount;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.gmacs.msg.data.IMUniversalCard3Msg;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.soldavik.R;
import com.soldavik.hotfix.util.HyApplicationContext;
import com.soldavik.hychat.entity.MessageInfo;
import com.soldavik.hychat.entity.wrapper.IMMessageWrapper;
import com.soldavik.hychat.util.ChatUtils;
import com.soldavik.hychat.util.ChatVMUtils;
import com.utils.GlideUtils;
import com.utils.maidian.WMDAUtils;
import com.view.base.CommonHybridActicity;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.Map;

public class ServiceAccountCard3ViewHolder extends BaseViewHolder<MessageInfo> {

    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    private IMMessageWrapper mIMMessage;

    public ServiceAccountCard3ViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_service_account_new_card3);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(final MessageInfo data) {

        mIMMessage = new IMMessageWrapper(data.getImMessageWrapper().getmIMMessage());
        String chatTime = ChatUtils.getChatTime(data);
        time.setVisibility(!TextUtils.isEmpty(chatTime) ? View.VISIBLE : View.GONE);
        time.setText(chatTime);

        // Any message that is not card type 3 throws ClassCastException at this cast.
        final IMUniversalCard3Msg msg = (IMUniversalCard3Msg) mIMMessage.getmIMMessage();


        // The stroke is set on the TextView's own paint. It draws glyph outlines 0.3 px wide over
        // the fill, which thickens the title, and it stays set on this view for later binds.
        TextPaint paint = tvTitle.getPaint();
        paint.setStrokeWidth(0.3f);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        tvTitle.setText(msg.cardTitle);
        // A null or empty content shows as empty text instead of passing null to the view.
        tvContent.setText(TextUtils.isEmpty(msg.cardContent)?"":msg.cardContent);
        // info_detail_no_pic is handed to GlideUtils as the placeholder for this picture load.
        GlideUtils.loadNetworkImageWithPlaceholder(itemView.getContext(), ivPic, msg.cardPictureUrl,
                R.mipmap.info_detail_no_pic);

        if (!TextUtils.isEmpty(msg.cardActionUrl) && itemView.getContext() != null) {
            // Unlike the other two cards, the listener goes on the whole itemView, not on an inner
            // view.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    Intent intent = CommonHybridActicity.newIntent(itemView.getContext(), "", msg.cardActionUrl, "true");
                    itemView.getContext().startActivity(intent);
                    Map<String, String> hashMap = new HashMap<>();
                    hashMap.put("content", msg.cardTitle);
                    hashMap.put("service_source", ChatVMUtils.INSTANCE.getSendToUserId());
                    WMDAUtils.points(10648L, HyApplicationContext.getApplication(), hashMap);
                }
            });
        } else {
            itemView.setOnClickListener(null);
        }

        // Runs on every bind, so each rebind of this row sends the report again.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("content", msg.cardTitle);
        hashMap.put("service_source", ChatVMUtils.INSTANCE.getSendToUserId());
        WMDAUtils.points(10647L, HyApplicationContext.getApplication(), hashMap);

    }
}
