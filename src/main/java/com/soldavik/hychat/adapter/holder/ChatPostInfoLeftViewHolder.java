/*
 * Binds a card posted by the other side of the chat: the time, the sender's avatar and name, and
 * the card's picture, title, labels and price, all read from an IMUniversalCard2Msg. The picture
 * is loaded through Glide only while the hosting activity is neither finishing nor destroyed. When
 * the card has an action url, tapping it opens CommonHybridActicity on that url and sends click
 * tracking points. Every bind also sends tracking event 10647 with the card title and the
 * ChatVMUtils recipient id.
 */
package com.soldavik.hychat.adapter.holder;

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

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.common.gmacs.msg.data.IMUniversalCard2Msg;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.soldavik.R;
import com.soldavik.hotfix.util.HyApplicationContext;
import com.soldavik.hychat.entity.MessageInfo;
import com.soldavik.hychat.entity.wrapper.IMMessageWrapper;
import com.soldavik.hychat.ui.widget.NetworkImageView;
import com.soldavik.hychat.util.ChatUtils;
import com.soldavik.hychat.util.ChatVMUtils;
import com.utils.StringUtil;
import com.utils.UserUtils;
import com.utils.maidian.WMDAUtils;
import com.view.base.CommonHybridActicity;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * des:对方发出的帖子卡片
 */
public class ChatPostInfoLeftViewHolder extends BaseViewHolder<MessageInfo> {
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.left_head)
    NetworkImageView leftHead;
    @BindView(R.id.left_name)
    TextView leftName;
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
     * A fresh wrapper around the underlying message is made on every setData, not the wrapper held
     * by msgInfo.
     */
    private IMMessageWrapper mIMMessage;

    public ChatPostInfoLeftViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_service_account_card2);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(final MessageInfo msgInfo) {
        mIMMessage = new IMMessageWrapper(msgInfo.getImMessageWrapper().getmIMMessage());
        String strTime = ChatUtils.getChatTime(msgInfo);
        time.setVisibility(!TextUtils.isEmpty(strTime) ? View.VISIBLE : View.GONE);
        time.setText(strTime);
        ChatUtils.initLeftUser(leftHead, leftName, msgInfo);
        // The cast requires that only IMUniversalCard2Msg messages reach this holder; other types
        // throw ClassCastException.
        final IMUniversalCard2Msg msg = (IMUniversalCard2Msg) mIMMessage.getmIMMessage();
        // Images are set only when the context is an AppCompatActivity. For any other context the
        // picture view is left as it was.
        if (itemView.getContext() != null && itemView.getContext() instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) itemView.getContext();
            // isDestroyed exists only from API 17, so older devices check isFinishing alone.
            // Glide.with throws when given a destroyed activity.
            if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed()) && !activity.isFinishing()) {
                if (!TextUtils.isEmpty(msg.mCardPictureUrl)) {
                    Glide.with(activity).load(msg.mCardPictureUrl).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.shop_icon_default).error(R.mipmap.shop_icon_default).into(ivPostInfoPic);
                } else {
                    ivPostInfoPic.setImageDrawable(itemView.getContext().getResources().getDrawable(R.mipmap.shop_icon_default));
                }
            }
        }
        ivPostInfoTitle.setText(msg.mCardTitle);
        // Cleared first so a recycled row does not keep old labels. The text stays empty when
        // there are no labels or a label read throws.
        ivPostInfoDesc.setText("");
        if (msg.mCardLabels != null && msg.mCardLabels.length() > 0) {
            try {
                // Each label is followed by a space; labels ["new", "cheap"] give "new cheap "
                // with a trailing space.
                StringBuilder stringBuffer = new StringBuilder(msg.mCardLabels.length());
                for (int i = 0; i < msg.mCardLabels.length(); i++) {
                    stringBuffer.append(msg.mCardLabels.get(i).toString()).append(" ");
                }
                ivPostInfoDesc.setText(stringBuffer.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Only these four exact strings count as zero. For example "0.000" or " 0" would still be
        // shown as a price.
        if (TextUtils.isEmpty(msg.mCardPrice) || "0".equals(msg.mCardPrice) || "0.0".equals(msg.mCardPrice) || "0.00".equals(msg.mCardPrice)) {
            ivPostInfoPrice.setVisibility(View.GONE);
            ivPostInfoPriceUnit.setVisibility(View.GONE);
        } else {
            ivPostInfoPrice.setVisibility(View.VISIBLE);
            // The price unit view is hidden in both branches; only the price text itself is shown.
            ivPostInfoPriceUnit.setVisibility(View.GONE);
            ivPostInfoPrice.setText(msg.mCardPrice);
        }
        // The listener is set only when there is an action url and a context.
        if (!TextUtils.isEmpty(msg.mCardActionUrl)) {
            if (itemView.getContext() != null) {
                contentItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the tapped view to WmdaAgent before the hybrid page is opened.
                        WmdaAgent.onViewClick(v);
                        Map<String, Object> params = new HashMap<>();
                        params.put("url", msg.mCardActionUrl);
                        params.put("isTitleBarShow", "true");
                        params.put("isTitleCloseShow", "true");
                        params.put("title", "");
                        Intent intent = CommonHybridActicity.newIntent(itemView.getContext(), params);
                        itemView.getContext().startActivity(intent);
                        //埋点
                        if (StringUtil.isNotEmpty(msg.mCardExtend)) {
                            Map<String, Object> metaData = null;
                            try {
                                // mCardExtend is parsed as a JSON object into a map, and its
                                // entries become the base parameters of event 7798. A parse
                                // failure or any other exception skips only this event.
                                metaData = JSONObject.parseObject(msg.mCardExtend, HashMap.class);
                                if (metaData == null) {
                                    metaData = new HashMap<>(0);
                                }
                                Map params1 = new HashMap<String, Object>(metaData);
                                // GTID is the user id with the current milliseconds appended as
                                // text; user "42" at time 1000 gives "421000".
                                params1.put("GTID", UserUtils.getUserId(getContext()) + System.currentTimeMillis());
                                params1.put("abVersion", "");
                                params1.put("timestamp", System.currentTimeMillis() + "");
                                WMDAUtils.points(7798L, getContext(), params1);
                            } catch (Exception e) {
                                // tracking failures are ignored
                            }
                        }
                        // Event 10648 is sent on every tap, whether or not mCardExtend was present
                        // or parsed.
                        Map<String, String> params1 = new HashMap<>();
                        params1.put("content", msg.mCardTitle);
                        params1.put("service_source", ChatVMUtils.INSTANCE.getSendToUserId());
                        WMDAUtils.points(10648L, HyApplicationContext.getApplication(), params1);
                    }
                });
            }

        } else {
            // Clears any listener left from an earlier card bound to this recycled row, so a card
            // without an action url is not clickable.
            contentItem.setOnClickListener(null);
        }

        // Sent on every bind, so scrolling the same card back into view sends it again.
        Map<String, String> params1 = new HashMap<>();
        params1.put("content", msg.mCardTitle);
        params1.put("service_source", ChatVMUtils.INSTANCE.getSendToUserId());
        WMDAUtils.points(10647L, HyApplicationContext.getApplication(), params1);
    }

}
