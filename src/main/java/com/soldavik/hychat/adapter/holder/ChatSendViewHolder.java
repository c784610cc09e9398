/*
 * Renders one sent chat message. It shows a date header and a circular avatar, then one of four
 * content layouts chosen by getMsgType. Last, it shows a progress or failure marker chosen by
 * getSendState. Taps on the avatar, image, voice bubble or location block are forwarded to the
 * adapter's onItemClickListener with getDataPosition(). The Handler passed in is used only for the
 * text view's span rendering.
 */
package com.soldavik.hychat.adapter.holder;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.soldavik.R;
import com.soldavik.hychat.adapter.ChatAdapter;
import com.soldavik.hychat.entity.MessageInfo;
import com.soldavik.hychat.ui.widget.BubbleImageView;
import com.soldavik.hychat.ui.widget.GifTextView;
import com.soldavik.hychat.util.BitmapUtils;
import com.soldavik.hychat.util.ChatUtils;
import com.utils.GlideCircleTransform;
import com.utils.Utils;
import com.dortefen.wmda.autobury.WmdaAgent;

public class ChatSendViewHolder extends BaseViewHolder<MessageInfo> {
    @BindView(R.id.chat_item_date)
    TextView chatItemDate;
    @BindView(R.id.chat_item_header)
    ImageView chatItemHeader;
    @BindView(R.id.chat_item_layout_content)
    LinearLayout chatItemLayoutContent;
    @BindView(R.id.chat_item_voice)
    ImageView chatItemVoice;
    @BindView(R.id.chat_item_voice_time)
    TextView chatItemVoiceTime;
    @BindView(R.id.chat_item_content_text)
    GifTextView chatItemContentText;
    @BindView(R.id.chat_item_content_image)
    BubbleImageView chatItemContentImage;
    @BindView(R.id.tv_location)
    TextView chatItemTVLocation;
    @BindView(R.id.iv_location)
    ImageView chatItemIVLocation;
    @BindView(R.id.rl_location)
    RelativeLayout chatItemRLLocation;
    @BindView(R.id.chat_item_progress)
    ProgressBar chatItemProgress;
    @BindView(R.id.chat_item_fail)
    ImageView chatItemFail;

    /**
     * Must be non-null; every click handler below calls it without a check.
     */
    private ChatAdapter.onItemClickListener onItemClickListener;
    private Handler handler;

    public ChatSendViewHolder(ViewGroup parent, ChatAdapter.onItemClickListener onItemClickListener, Handler handler) {
        super(parent, R.layout.item_chat_send);
        ButterKnife.bind(this, itemView);
        this.onItemClickListener = onItemClickListener;
        this.handler = handler;
    }

    @Override
    public void setData(MessageInfo data) {
        // An empty or null time hides the date header entirely.
        String timeStamp = ChatUtils.getChatTime(data);
        if (!TextUtils.isEmpty(timeStamp)) {
            chatItemDate.setVisibility(View.VISIBLE);
            chatItemDate.setText(timeStamp);
        } else {
            chatItemDate.setVisibility(View.GONE);
        }

        String header = data.getHeader();
        // The avatar is center-cropped and then circle-transformed; the default avatar shows while
        // loading and when the URL fails.
        Glide.with(getContext())
                .load(header)
                .centerCrop()
                .placeholder(R.drawable.gmacs_ic_default_avatar)
                .error(R.drawable.gmacs_ic_default_avatar)
                .transform(new BitmapTransformation[]{new GlideCircleTransform(getContext())})
                .into(chatItemHeader);
        chatItemHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // getDataPosition() is read at tap time, so it reflects the holder's current
                // position rather than its position at bind.
                onItemClickListener.onHeaderClick(getDataPosition());
            }
        });
        // 1: text, 2: image, 3: voice, 4: location
        if (data.getMsgType() == 1) {
            chatItemContentText.setSpanText(handler, data.getContent(), false);
            chatItemRLLocation.setVisibility(View.GONE);
            // The content layout is shared with voice messages, which set a click listener on it.
            // Clearing it stops a recycled voice row from reacting to taps on text.
            chatItemLayoutContent.setOnClickListener(null);
            chatItemVoice.setVisibility(View.GONE);
            chatItemContentText.setVisibility(View.VISIBLE);
            chatItemLayoutContent.setVisibility(View.VISIBLE);
            chatItemVoiceTime.setVisibility(View.GONE);
            chatItemContentImage.setVisibility(View.GONE);
        } else if (data.getMsgType() == 2) {
            chatItemVoice.setVisibility(View.GONE);
            chatItemLayoutContent.setVisibility(View.GONE);
            chatItemVoiceTime.setVisibility(View.GONE);
            chatItemContentText.setVisibility(View.GONE);
            chatItemContentImage.setVisibility(View.VISIBLE);
            chatItemRLLocation.setVisibility(View.GONE);
            // The image loads straight into the bubble view, with no placeholder or error image.
            Glide.with(getContext())
                    .load(data.getImageUrl())
                    .into(chatItemContentImage);
            chatItemContentImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    onItemClickListener.onImageClick(chatItemContentImage, getDataPosition());
                }
            });
        } else if (data.getMsgType() == 3) {
            chatItemVoice.setVisibility(View.VISIBLE);
            chatItemLayoutContent.setVisibility(View.VISIBLE);
            chatItemContentText.setVisibility(View.GONE);
            chatItemVoiceTime.setVisibility(View.VISIBLE);
            chatItemContentImage.setVisibility(View.GONE);
            chatItemRLLocation.setVisibility(View.GONE);
            // The voice duration is turned into a long with Long.valueOf and then formatted by
            // Utils.formatTime.
            chatItemVoiceTime.setText(Utils.formatTime(Long.valueOf(data.getVoiceTime())));
            chatItemLayoutContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    onItemClickListener.onVoiceClick(chatItemVoice, getDataPosition());
                }
            });
        } else if (data.getMsgType() == 4) {
            chatItemRLLocation.setVisibility(View.VISIBLE);
            chatItemVoice.setVisibility(View.GONE);
            chatItemLayoutContent.setVisibility(View.GONE);
            chatItemVoiceTime.setVisibility(View.GONE);
            chatItemContentText.setVisibility(View.GONE);
            chatItemContentImage.setVisibility(View.GONE);
            // The location icon comes from the BitmapUtils singleton, using this view's context.
            chatItemIVLocation.setImageBitmap(BitmapUtils.getInstance().getLocationBitmap(chatItemIVLocation.getContext()));
            chatItemTVLocation.setText("zzzzzz");
            chatItemRLLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    onItemClickListener.onLocationClick(getDataPosition());
                }
            });
        }

        // 3: sending, 4: failed, 5: sent
        switch (data.getSendState()) {
            // Any other state matches no case and leaves both indicators as they were from the
            // previous bind.
            case 5:
                chatItemProgress.setVisibility(View.GONE);
                chatItemFail.setVisibility(View.GONE);
                break;
            case 4:
                chatItemProgress.setVisibility(View.GONE);
                chatItemFail.setVisibility(View.VISIBLE);
                break;
            case 3:
                chatItemProgress.setVisibility(View.VISIBLE);
                chatItemFail.setVisibility(View.GONE);
                break;
        }
    }
}
