/*
 * Binds a received location message into a left-aligned chat row. The row shows a timestamp, the
 * sender's avatar and name, a location picture and the address text. Tap handling comes from
 * ChatUtils.setLocationViewClickListener with the message wrapper. The long-press helper gets a
 * callback that posts a DeleteMessageEvent on the default EventBus.
 */
package com.soldavik.hychat.adapter.holder;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.gmacs.msg.data.IMLocationMsg;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.soldavik.R;
import com.soldavik.hychat.entity.MessageInfo;
import com.soldavik.hychat.entity.wrapper.IMLocationMsgWrapper;
import com.soldavik.hychat.entity.wrapper.IMMessageWrapper;
import com.soldavik.hychat.entity.wrapper.MessageWrapper;
import com.soldavik.hychat.eventbus.DeleteMessageEvent;
import com.soldavik.hychat.ui.widget.NetworkImageView;
import com.soldavik.hychat.util.ChatUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.lang.ref.SoftReference;

import org.greenrobot.eventbus.EventBus;

public class ChatLocationLeftViewHolder extends BaseViewHolder<MessageInfo> {

    @BindView(R.id.left_item_layout)
    RelativeLayout     leftItemLayout;
    @BindView(R.id.left_head)
    NetworkImageView   leftHead;
    @BindView(R.id.content_item)
    RelativeLayout     contentItem;
    @BindView(R.id.left_name)
    TextView           leftName;
    @BindView(R.id.iv_location)
    ImageView          ivLocation;
    @BindView(R.id.tv_location)
    TextView           tvLocation;
    @BindView(R.id.time)
    TextView           time;

    /**
     * Static, so every holder of this class shares one bitmap. It is held through a soft
     * reference, which lets the garbage collector free it under memory pressure; the next bind
     * then rebuilds it.
     */
    private static SoftReference<Bitmap>    mCachedLocationBitmapLeft;
    private        IMMessageWrapper mIMMessage;

    public ChatLocationLeftViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_chat_location_left);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(final MessageInfo data) {
        mIMMessage = data.getImMessageWrapper();
        // The cast assumes the message is an IMLocationMsg. This wrapper is used only to read the
        // address.
        IMLocationMsgWrapper mIMLocationMsg = new IMLocationMsgWrapper(
                (IMLocationMsg) data.getImMessageWrapper().getmIMMessage());

        String chatTime = ChatUtils.getChatTime(data);
        time.setVisibility(!TextUtils.isEmpty(chatTime) ? View.VISIBLE : View.GONE);
        time.setText(chatTime);

        ChatUtils.initLeftUser(leftHead, leftName, data);

        ChatUtils.setLocationViewClickListener(ivLocation, mIMMessage);
        // The callback handed to the long-press helper posts the delete event, wrapping the
        // underlying message in a MessageWrapper.
        ChatUtils.setLocationViewLongClickListener(ivLocation, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                EventBus.getDefault().post(new DeleteMessageEvent(new MessageWrapper
                        (data.getImMessageWrapper().getMessage())));
            }
        });
        // The bitmap is rebuilt from the left bubble drawable when it was never made, was cleared
        // by the collector, or was recycled. Otherwise the cached bitmap is reused, so rows share
        // one image instead of each building its own.
        if (mCachedLocationBitmapLeft == null || mCachedLocationBitmapLeft.get()==null ||
                mCachedLocationBitmapLeft.get().isRecycled()) {
            Drawable d = itemView.getResources().getDrawable(R.drawable.gmacs_bg_talk_view_layer_left);
            mCachedLocationBitmapLeft = new SoftReference<Bitmap>(ChatUtils.getLocationBitmap(d,itemView.getContext()));
        }
        ivLocation.setImageBitmap(mCachedLocationBitmapLeft.get());
        // The address text comes from the raw location message's mAddress field.
        tvLocation.setText(mIMLocationMsg.getmIMLocationMsg().mAddress);
    }
}
