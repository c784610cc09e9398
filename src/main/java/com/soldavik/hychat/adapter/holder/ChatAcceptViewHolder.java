/*
 * Binds one received chat message into the item_chat_accept row layout. setData shows a date
 * header only when ChatUtils.getChatTime returns non-empty text, then loads the sender's round
 * avatar. It then picks the content views by message type 1 to 4: text, image, voice or location.
 * Because rows are recycled, each type branch sets the visibility of all six content views. Every
 * click is forwarded to the shared listener with the row's data position, and the Handler goes
 * only to GifTextView for text spans.
 */
package com.soldavik.hychat.adapter.holder;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.soldavik.R;
import com.soldavik.hychat.adapter.ChatAdapter;
import com.soldavik.hychat.entity.MessageInfo;
import com.soldavik.hychat.ui.widget.BubbleImageView;
import com.soldavik.hychat.ui.widget.GifTextView;
import com.soldavik.hychat.util.BitmapUtils;
import com.soldavik.hychat.util.ChatUtils;
import com.soldavik.hychat.util.Utils;
import com.utils.GlideCircleTransform;
import com.dortefen.wmda.autobury.WmdaAgent;

public class ChatAcceptViewHolder  extends BaseViewHolder<MessageInfo> {

    @BindView(R.id.chat_item_date)
    TextView chatItemDate;
    @BindView(R.id.chat_item_header)
    ImageView chatItemHeader;
    @BindView(R.id.chat_item_content_text)
    GifTextView chatItemContentText;
    @BindView(R.id.chat_item_content_image)
    BubbleImageView chatItemContentImage;
    @BindView(R.id.chat_item_voice)
    ImageView chatItemVoice;
    @BindView(R.id.chat_item_layout_content)
    LinearLayout chatItemLayoutContent;
    @BindView(R.id.chat_item_voice_time)
    TextView chatItemVoiceTime;

    @BindView(R.id.iv_location)
    ImageView chatItemIVLocation;

    @BindView(R.id.tv_location)
    TextView chatItemTVLocation;

    @BindView(R.id.rl_location)
    RelativeLayout chatItemRLLocation;

    /**
     * Receives the header, image, voice and location clicks from every bound row, always with the
     * position read at click time.
     */
    private ChatAdapter.onItemClickListener onItemClickListener;
    /**
     * Passed to setSpanText for text messages only, and used nowhere else in this holder.
     */
    private Handler handler;

    public ChatAcceptViewHolder(ViewGroup parent, ChatAdapter.onItemClickListener onItemClickListener, Handler handler) {
        super(parent, R.layout.item_chat_accept);
        // Must run after super, which inflates itemView; without it every @BindView field stays
        // null and setData throws.
        ButterKnife.bind(this, itemView);
        this.onItemClickListener = onItemClickListener;
        this.handler = handler;
    }

    @Override
    public void setData(MessageInfo data) {
        String dateString = ChatUtils.getChatTime(data);
        // An empty result means no date header for this message. GONE rather than INVISIBLE, so
        // the row takes no space for it.
        if (!TextUtils.isEmpty(dateString)) {
            chatItemDate.setVisibility(View.VISIBLE);
            chatItemDate.setText(dateString);
        } else {
            chatItemDate.setVisibility(View.GONE);
        }

        // The placeholder and the error image are both the default avatar, so a missing or failed
        // header URL still shows a round default picture.
        Glide.with(getContext())
                .load(data.getHeader())
                .centerCrop()
                .placeholder(R.drawable.gmacs_ic_default_avatar)
                .error(R.drawable.gmacs_ic_default_avatar)
                .transform(new GlideCircleTransform(getContext()))
                .into(chatItemHeader);
        chatItemHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // The position is fetched when the click happens, not when bound, so a recycled
                // holder reports its current row.
                onItemClickListener.onHeaderClick(getDataPosition());
            }
        });
        
        ///////////如果为文字类型
        if (data.getMsgType() == 1) {
            // Text type: only the content bubble with its text view is shown.
            chatItemRLLocation.setVisibility(View.GONE);
            chatItemContentText.setSpanText(handler, data.getContent(), false);
            // Clears any voice click listener left on this bubble when the holder last showed a
            // voice message, so tapping text does nothing.
            chatItemLayoutContent.setOnClickListener(null);
            chatItemVoice.setVisibility(View.GONE);
            chatItemContentText.setVisibility(View.VISIBLE);
            chatItemLayoutContent.setVisibility(View.VISIBLE);
            chatItemVoiceTime.setVisibility(View.GONE);
            chatItemContentImage.setVisibility(View.GONE);
        } else if (data.getMsgType() == 2) {
            ///////////图片
            chatItemRLLocation.setVisibility(View.GONE);
            chatItemVoice.setVisibility(View.GONE);
            chatItemLayoutContent.setVisibility(View.GONE);
            chatItemVoiceTime.setVisibility(View.GONE);
            chatItemContentText.setVisibility(View.GONE);
            chatItemContentImage.setVisibility(View.VISIBLE);
            // The image is loaded without placeholder or transform, straight into the
            // bubble-shaped view.
            Glide.with(getContext()).load(data.getImageUrl()).into(chatItemContentImage);
            chatItemContentImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    // The image view itself is passed so the listener can work from the tapped
                    // view, together with the row's position.
                    onItemClickListener.onImageClick(chatItemContentImage, getDataPosition());
                }
            });

        } else if (data.getMsgType() == 3) {
            //////////语音
            chatItemRLLocation.setVisibility(View.GONE);
            chatItemVoice.setVisibility(View.VISIBLE);
            chatItemLayoutContent.setVisibility(View.VISIBLE);
            chatItemContentText.setVisibility(View.GONE);
            chatItemVoiceTime.setVisibility(View.VISIBLE);
            chatItemContentImage.setVisibility(View.GONE);

            // The stored voice time is shown as text through Utils.formatTime.
            chatItemVoiceTime.setText(Utils.formatTime(data.getVoiceTime()));
            chatItemLayoutContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    // The whole bubble takes the tap, but the voice icon is what is handed over,
                    // with the row's position.
                    onItemClickListener.onVoiceClick(chatItemVoice, getDataPosition());
                }
            });

        }else if (data.getMsgType() == 4) {
            ///////////地址
            chatItemRLLocation.setVisibility(View.VISIBLE);

            // Location type replaces the content bubble with the location card, so every other
            // content view is hidden.
            chatItemVoice.setVisibility(View.GONE);
            chatItemLayoutContent.setVisibility(View.GONE);
            chatItemVoiceTime.setVisibility(View.GONE);
            chatItemContentText.setVisibility(View.GONE);
            chatItemContentImage.setVisibility(View.GONE);

            Glide.with(getContext()).load(data.getImageUrl()).into(chatItemContentImage);

            // The pin bitmap comes from the BitmapUtils singleton, built from this view's context.
            chatItemIVLocation.setImageBitmap(BitmapUtils.getInstance().getLocationBitmap(chatItemIVLocation.getContext()));

            chatItemTVLocation.setText("zzzzzz");
            chatItemRLLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    // Only the position is passed, so the listener reads the location details from
                    // the adapter's data.
                    onItemClickListener.onLocationClick( getDataPosition());
                }
            });

        }
    }
}
