/*
 * Binds one universal-card chat message (an IMUniversalCard2Msg) into a row with the right-side
 * avatar, time header, send status, picture, title, label line and price. setData takes the raw
 * message out of the MessageInfo, fills the views, and then attaches two listeners. A click opens
 * the card's action URL in CommonHybridActicity and logs a tracking point. A long press shows a
 * dialog that posts a delete or revoke event on the default EventBus. ButterKnife binds the views
 * in the constructor, so setData relies on that having run first.
 */
package com.soldavik.hychat.adapter.holder;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.soldavik.hychat.entity.MessageInfo;
import com.soldavik.hychat.entity.wrapper.IMMessageWrapper;
import com.soldavik.hychat.entity.wrapper.MessageWrapper;
import com.soldavik.hychat.eventbus.DeleteMessageEvent;
import com.soldavik.hychat.eventbus.RevokeMsgEvent;
import com.soldavik.hychat.ui.widget.GmacsDialog;
import com.soldavik.hychat.ui.widget.NetworkImageView;
import com.soldavik.hychat.util.ChatUtils;
import com.utils.StringUtil;
import com.utils.UserUtils;
import com.utils.maidian.WMDAUtils;
import com.view.base.CommonHybridActicity;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * Holder fields are package-private so that the binding class in the same package can assign them
 * directly.
 */
public class ChatPostInfoRightViewHolder extends BaseViewHolder<MessageInfo> {
    @BindView(R.id.list_post_title_item)
    RelativeLayout listPostTitleItem;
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
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.right_head)
    NetworkImageView rightHead;
    @BindView(R.id.tv_status)
    TextView status;
    @BindView(R.id.content_item)
    RelativeLayout contentItem;

    /**
     * Replaced on every setData call with a wrapper around the raw message of the item last bound;
     * it is read only inside setData.
     */
    private IMMessageWrapper mIMMessage;

    public ChatPostInfoRightViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_chat_post_info_right);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(final MessageInfo data) {
        // Precondition: data.getImMessageWrapper() is non-null, otherwise this line throws
        // NullPointerException.
        mIMMessage = new IMMessageWrapper(data.getImMessageWrapper().getmIMMessage());
        String timeStamp = ChatUtils.getChatTime(data);
        // An empty or null time hides the header row; the text is still assigned either way.
        time.setVisibility(TextUtils.isEmpty(timeStamp) ? View.GONE : View.VISIBLE);
        time.setText(timeStamp);
        ChatUtils.initRightUser(rightHead);
        // The raw message must be an IMUniversalCard2Msg, or this cast throws ClassCastException;
        // msg is final so the listeners below can capture it.
        final IMUniversalCard2Msg msg = (IMUniversalCard2Msg) mIMMessage.getmIMMessage();
        ChatUtils.initStatus(status, msg.message);
        if (itemView.getContext() != null && itemView.getContext() instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) itemView.getContext();
            // Glide rejects loads into a destroyed activity, so the picture loads only while the
            // host is alive. isDestroyed exists only from API 17, so older devices check
            // isFinishing alone. If the context is not an AppCompatActivity, or the activity is
            // going away, the picture view keeps what it showed before.
            if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed()) && !activity.isFinishing()) {
                if (!TextUtils.isEmpty(msg.mCardPictureUrl)) {
                    // DiskCacheStrategy.ALL caches both the source and the resized image; the
                    // default shop icon shows while loading and on error.
                    Glide.with(activity).load(msg.mCardPictureUrl).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.shop_icon_default).error(R.mipmap.shop_icon_default).into(ivPostInfoPic);
                } else {
                    ivPostInfoPic.setImageDrawable(itemView.getContext().getResources().getDrawable(R.mipmap.shop_icon_default));
                }
            }
        }
        ivPostInfoTitle.setText(msg.mCardTitle);
        // Cleared first so a recycled row shows no stale labels when this card has none or parsing
        // fails.
        ivPostInfoDesc.setText("");
        if (msg.mCardLabels != null && msg.mCardLabels.length() > 0) {
            try {
                // Each label is followed by a space, e.g. labels ["new","sale"] give "new sale ".
                // If get throws, setText is skipped and the description stays empty.
                StringBuilder str = new StringBuilder(msg.mCardLabels.length());
                for (int i = 0; i < msg.mCardLabels.length(); i++) {
                    str.append(msg.mCardLabels.get(i).toString()).append(" ");
                }
                ivPostInfoDesc.setText(str.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The price shows only when it is non-empty and not one of these literal zero forms, e.g.
        // "12.5" shows "12.5" while "0.00" hides it; the unit view is hidden in both branches.
        if (!TextUtils.isEmpty(msg.mCardPrice) && !"0".equals(msg.mCardPrice) && !"0.0".equals(msg.mCardPrice) && !"0.00".equals(msg.mCardPrice)) {
            ivPostInfoPrice.setVisibility(View.VISIBLE);
            ivPostInfoPriceUnit.setVisibility(View.GONE);
            ivPostInfoPrice.setText(msg.mCardPrice);
        } else {
            ivPostInfoPrice.setVisibility(View.GONE);
            ivPostInfoPriceUnit.setVisibility(View.GONE);
        }
        // A card without an action URL has its click listener cleared here.
        if (!TextUtils.isEmpty(msg.mCardActionUrl) && itemView.getContext() != null) {
            contentItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    Map<String, Object> objectMap = new HashMap<>();
                    objectMap.put("url", msg.mCardActionUrl);
                    objectMap.put("isTitleBarShow", "true");
                    objectMap.put("isTitleCloseShow", "true");
                    objectMap.put("title", "");
                    // Opens the action URL in the hybrid page with the title bar and close button
                    // shown and an empty title.
                    Intent intent = CommonHybridActicity.newIntent(itemView.getContext(), objectMap);
                    itemView.getContext().startActivity(intent);

                    // Tracking runs after navigation, so a bad extend payload never stops the page
                    // from opening; any exception while parsing or logging is swallowed.
                    if (StringUtil.isNotEmpty(msg.mCardExtend)) {
                        try {
                            // fastjson parses the extend JSON. A null result becomes an empty map,
                            // so the three fixed keys below are still sent.
                            Map<String, String> cardExtendMap = JSONObject.parseObject(msg.mCardExtend, HashMap.class);
                            if (cardExtendMap == null) {
                                cardExtendMap = new HashMap<>(0);
                            }
                            // The fixed keys are put after the copy, so they overwrite extend
                            // entries of the same name.
                            Map<String, String> params = new HashMap<>(cardExtendMap);
                            // GTID concatenates the user id and the current millis, e.g. user "42"
                            // at 1700 gives "421700". timestamp reads the clock again, so the two
                            // values can differ slightly.
                            params.put("GTID", UserUtils.getUserId(getContext()) + System.currentTimeMillis());
                            params.put("abVersion", "");
                            params.put("timestamp", System.currentTimeMillis() + "");
                            WMDAUtils.points(7798L, getContext(), params);
                        } catch (Exception e) {
                        }

                    }
                }
            });
        } else {
            contentItem.setOnClickListener(null);
        }
        // Set on every bind whether or not there is a URL; returning true consumes the long press
        // so the click listener does not also fire.
        contentItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final GmacsDialog.Builder dialog = new GmacsDialog.Builder(itemView.getContext(), 1);
                // The item order fixes the positions handled below: 0 is delete, 1 is revoke.
                dialog.setListTexts(new String[]{
                        itemView.getContext().getString(R.string.delete_message),
                        itemView.getContext().getString(R.string.revoke)
                }).initDialog(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        WmdaAgent.onItemClick(parent, view, position, id);
                        switch (position) {
                            case 0:
                                // Delete posts a MessageWrapper built from the item's message,
                                // while revoke posts the MessageInfo itself; both dismiss the
                                // dialog after posting.
                                EventBus.getDefault().post(new DeleteMessageEvent(new MessageWrapper(data.getImMessageWrapper().getMessage())));
                                dialog.dismiss();
                                break;
                            case 1:
                                EventBus.getDefault().post(new RevokeMsgEvent(data));
                                dialog.dismiss();
                                break;
                        }
                    }
                }).create().show();
                return true;
            }
        });
    }
}
