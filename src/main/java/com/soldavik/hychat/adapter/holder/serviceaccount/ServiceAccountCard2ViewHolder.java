/*
 * Renders a service-account card 2 message as a post-style item: a picture, a title, labels joined
 * into a description line and an optional price. setData shows the chat time and casts the wrapped
 * message to the card type. It loads the picture only while the hosting activity is alive, then
 * fills the text and price. Finally it sets or clears the tap handler on the content area. A tap
 * opens the action URL in a hybrid web activity and reports event 10648. Each bind reports event
 * 10647. Both reports carry the card title and the current chat partner id.
 */
package com.soldavik.hychat.adapter.holder.serviceaccount;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.common.gmacs.msg.data.IMUniversalCard2Msg;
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

import org.json.JSONException;

public class ServiceAccountCard2ViewHolder extends BaseViewHolder<MessageInfo> {

    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.iv_post_info_pic)
    ImageView ivPostInfoPic;
    @BindView(R.id.tv_post_info_title)
    TextView ivPostInfoTitle;
    @BindView(R.id.tv_post_info_desc)
    TextView ivPostInfoDesc;
    @BindView(R.id.tv_post_info_price)
    TextView ivPostInfoPrice;
    @BindView(R.id.tv_post_info_price_unit)
    TextView ivPostInfoPriceUnit;
    @BindView(R.id.content_item)
    View contentItem;
    @BindView(R.id.list_post_title_item)
    RelativeLayout listPostTitleItem;

    /**
     * Wrapper around the last bound message, rebuilt on every setData call.
     */
    private IMMessageWrapper mIMMessage;

    public ServiceAccountCard2ViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_service_account_new_card2);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(final MessageInfo data) {
        mIMMessage = new IMMessageWrapper(data.getImMessageWrapper().getmIMMessage());
        String chatTime = ChatUtils.getChatTime(data);
        time.setVisibility(!TextUtils.isEmpty(chatTime) ? View.VISIBLE : View.GONE);
        time.setText(chatTime);

        // Any message that is not card type 2 throws ClassCastException at this cast.
        final IMUniversalCard2Msg msg = (IMUniversalCard2Msg) mIMMessage.getmIMMessage();

        // Only an AppCompatActivity context is used for the load. With any other context, the
        // picture view keeps whatever it showed before.
        if (itemView.getContext() != null
                && itemView.getContext() instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) itemView.getContext();
            // The picture loads only while the activity is neither destroyed (API 17+) nor
            // finishing.
            if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed())
                    && !activity.isFinishing()) {

                // An empty picture URL sets the default drawable directly. A failed network load
                // falls back to the same drawable through error.
                if (!TextUtils.isEmpty(msg.mCardPictureUrl)) {
                    Glide.with(activity).load(msg.mCardPictureUrl)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.mipmap.shop_icon_default)
                            .error(R.mipmap.shop_icon_default)
                            .into(ivPostInfoPic);
                } else {
                    ivPostInfoPic.setImageDrawable(itemView.getContext().getResources().getDrawable(R.mipmap.shop_icon_default));
                }
            }
        }

        ivPostInfoTitle.setText(msg.mCardTitle);
        // Cleared first so a recycled row does not keep the previous item's labels when this
        // message has none or the join fails.
        ivPostInfoDesc.setText("");

        if (msg.mCardLabels != null && msg.mCardLabels.length() > 0) {
            try {
                // Each label is followed by a space, so ["new","sale"] gives "new sale ". The text
                // is set only after the whole loop, so a JSONException leaves the description
                // empty.
                StringBuilder stringBuilder = new StringBuilder(msg.mCardLabels.length());
                for (int i = 0; i < msg.mCardLabels.length(); ++i) {
                    stringBuilder.append(msg.mCardLabels.get(i).toString()).append(" ");
                }
                ivPostInfoDesc.setText(stringBuilder.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        // The price shows only when it is non-empty and is not one of the literal strings "0",
        // "0.0" or "0.00". For example, "12" shows and "0.00" hides, but "0.000" still shows. The
        // unit view is hidden in both branches.
        if (!TextUtils.isEmpty(msg.mCardPrice)&&!msg.mCardPrice.equals("0")&&!msg.mCardPrice.equals("0.0")&&!msg.mCardPrice.equals("0.00")) {
            ivPostInfoPrice.setVisibility(View.VISIBLE);
            ivPostInfoPriceUnit.setVisibility(View.GONE);
            ivPostInfoPrice.setText(msg.mCardPrice);
        } else {
            ivPostInfoPrice.setVisibility(View.GONE);
            ivPostInfoPriceUnit.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(msg.mCardActionUrl) && itemView.getContext() != null) {
            contentItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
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
        } else {
            // Clearing the listener and the clickable state keeps a recycled row from opening the
            // previous item's URL.
            contentItem.setOnClickListener(null);
            contentItem.setClickable(false);
        }

        // Runs on every bind, so rebinding the same message reports again.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("content", msg.mCardTitle);
        hashMap.put("service_source", ChatVMUtils.INSTANCE.getSendToUserId());
        WMDAUtils.points(10647L, HyApplicationContext.getApplication(), hashMap);
    }
}
