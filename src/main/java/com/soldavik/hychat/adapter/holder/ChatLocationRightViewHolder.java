/*
 * Binds an outgoing location message into a right-aligned chat row and shows its send state.
 * setData sets the timestamp and the user's own avatar and wires the tap handler through
 * ChatUtils. It builds its own long-press dialog offering delete or revoke, and fills in a shared
 * location picture and the address. It then calls updateUIBySendStatus to choose between a retry
 * icon and a progress spinner, and sets the delivery status text. Every user action posts
 * DeleteMessageEvent, RevokeMsgEvent or ResendMessageEvent on the default EventBus.
 */
package com.soldavik.hychat.adapter.holder;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import com.soldavik.hychat.eventbus.ResendMessageEvent;
import com.soldavik.hychat.eventbus.RevokeMsgEvent;
import com.soldavik.hychat.ui.widget.GmacsDialog;
import com.soldavik.hychat.ui.widget.NetworkImageView;
import com.soldavik.hychat.util.ChatUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.lang.ref.SoftReference;

import org.greenrobot.eventbus.EventBus;

public class ChatLocationRightViewHolder extends BaseViewHolder<MessageInfo> {

    @BindView(R.id.right_head)
    NetworkImageView rightHead;
    @BindView(R.id.content_item)
    RelativeLayout   contentItem;
    @BindView(R.id.tv_status)
    TextView         status;
    @BindView(R.id.iv_location)
    ImageView        ivLocation;
    @BindView(R.id.tv_location)
    TextView         tvLocation;
    @BindView(R.id.right_failed_send)
    ImageView        rightFailedSend;
    @BindView(R.id.send_progress)
    ProgressBar      progress;
    @BindView(R.id.time)
    TextView         time;

    /**
     * Static and shared by all holders of this class, held softly so the collector may free it; it
     * is kept apart from the left holder's bitmap because it is built from the right bubble
     * drawable.
     */
    private static SoftReference<Bitmap>    mCachedLocationBitmapRight;
    private        IMMessageWrapper mIMMessage;

    public ChatLocationRightViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_chat_location_right);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(final MessageInfo data) {
        mIMMessage = data.getImMessageWrapper();
        // The cast assumes the message is an IMLocationMsg. This wrapper supplies the address and
        // the message passed to initStatus.
        final IMLocationMsgWrapper mIMLocationMsg = new IMLocationMsgWrapper(
                (IMLocationMsg) data.getImMessageWrapper().getmIMMessage());

        String chatTime = ChatUtils.getChatTime(data);
        time.setVisibility(!TextUtils.isEmpty(chatTime) ? View.VISIBLE : View.GONE);
        time.setText(chatTime);

        ChatUtils.initRightUser(rightHead);

        ChatUtils.setLocationViewClickListener(ivLocation, mIMMessage);
        // The long-press handler is set on each bind so it captures the current data when the
        // holder is reused. Returning true consumes the gesture.
        ivLocation.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                GmacsDialog.Builder dialog = new GmacsDialog.Builder(itemView.getContext(), 1);
                dialog.setListTexts(new String[]{itemView.getContext().getString(R.string.delete_message)
                        , itemView.getContext().getString(R.string.revoke)}).initDialog(
                        new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view,
                                                    int position, long id) {
                                WmdaAgent.onItemClick(parent, view, position, id);
                                // Positions follow the list order: 0 posts a delete event with the
                                // underlying message wrapped, and 1 posts a revoke event with the
                                // whole MessageInfo. Both then close the dialog.
                                switch (position) {
                                    case 0:
                                        EventBus.getDefault().post(
                                                new DeleteMessageEvent(new MessageWrapper(
                                                        data.getImMessageWrapper().getMessage())));
                                        dialog.dismiss();
                                        break;
                                    case 1:
                                        EventBus.getDefault().post(
                                                new RevokeMsgEvent(data));
                                        dialog.dismiss();
                                        break;
                                }
                            }
                        }).create().show();
                return true;
            }
        });
        // Rebuilt from the right bubble drawable when missing, cleared or recycled; otherwise
        // reused across rows.
        if (mCachedLocationBitmapRight == null || mCachedLocationBitmapRight.get()==null ||
                mCachedLocationBitmapRight.get().isRecycled()) {
            Drawable d = itemView.getResources().getDrawable(R.drawable.gmacs_bg_talk_view_layer_right);
            mCachedLocationBitmapRight = new SoftReference<Bitmap>(ChatUtils.getLocationBitmap(d,itemView.getContext()));
        }
        ivLocation.setImageBitmap(mCachedLocationBitmapRight.get());
        tvLocation.setText(mIMLocationMsg.getmIMLocationMsg().mAddress);
        updateUIBySendStatus(data);
        // Here initStatus receives the raw message object, where the image holder passes a message
        // id.
        ChatUtils.initStatus(status, mIMLocationMsg.getmIMLocationMsg().message);
    }

    //更新发送状态
    public void updateUIBySendStatus(final MessageInfo msg) {
        // Called at the end of setData and public so it can also be run on a MessageInfo alone. It
        // returns early for a null item or when either status view is missing.
        if (msg == null) {
            return;
        }
        if (rightFailedSend == null || progress == null) {
            return;
        }
        final int sendState = msg.getSendState();
        // states 0 and 2 show the retry button, 1 shows the progress
        if (sendState == 0 || sendState == 2) {
            rightFailedSend.setVisibility(android.view.View.VISIBLE);
            // The retry listener exists only while the icon is visible. Other states hide the
            // icon, so a listener left from an earlier bind cannot fire.
            rightFailedSend.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    // Confirm dialog built from a prompt, a retry label and a cancel label, with
                    // the retry handler passed before the cancel handler.
                    final GmacsDialog.Builder dialog = new GmacsDialog.Builder(
                            itemView.getContext(), 3);
                    dialog.initDialog(
                            itemView.getContext().getText(R.string.retry_or_not),
                            itemView.getContext().getText(R.string.retry),
                            itemView.getContext().getText(R.string.cancel),
                            new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    WmdaAgent.onViewClick(v);
                                    // The spinner replaces the retry icon before the
                                    // ResendMessageEvent is handled, so the row looks pending
                                    // straight away.
                                    rightFailedSend.setVisibility(android.view.View.GONE);
                                    progress.setVisibility(android.view.View.VISIBLE);
                                    EventBus.getDefault().post(
                                            new ResendMessageEvent(new MessageWrapper(
                                                    msg.getImMessageWrapper().getMessage())));
                                    dialog.dismiss();
                                }
                            }, new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    // Cancel only closes the dialog and leaves both views
                                    // unchanged.
                                    WmdaAgent.onViewClick(v);
                                    dialog.dismiss();
                                }
                            }).create().show();
                }
            });
            progress.setVisibility(android.view.View.GONE);
        } else if (sendState == 1) {
            rightFailedSend.setVisibility(android.view.View.GONE);
            progress.setVisibility(android.view.View.VISIBLE);
        } else {
            // Any state other than 0, 1 or 2 hides both the retry icon and the spinner.
            rightFailedSend.setVisibility(android.view.View.GONE);
            progress.setVisibility(android.view.View.GONE);
        }
    }
}
