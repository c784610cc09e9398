/*
 * Binds an outgoing image message into a right-aligned chat row and keeps its send state visible.
 * setData wraps the raw image message, sets the timestamp and the user's own avatar, and wires
 * tap-to-open plus a long-press dialog that offers delete or revoke. It then chooses an image
 * source and, while the message is still sending, shows an upload percentage. It finishes with
 * updateUIBySendStatus, which switches between a retry icon and a progress spinner, and then sets
 * the delivery status text. User actions change no data here; they post DeleteMessageEvent,
 * RevokeMsgEvent or ResendMessageEvent on the default EventBus for other code to handle.
 */
package com.soldavik.hychat.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.gmacs.msg.data.IMImageMsg;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.soldavik.R;
import com.soldavik.hychat.entity.MessageInfo;
import com.soldavik.hychat.entity.wrapper.IMImageMsgWrapper;
import com.soldavik.hychat.entity.wrapper.MessageWrapper;
import com.soldavik.hychat.eventbus.DeleteMessageEvent;
import com.soldavik.hychat.eventbus.ResendMessageEvent;
import com.soldavik.hychat.eventbus.RevokeMsgEvent;
import com.soldavik.hychat.logic.HyMessageLogic;
import com.soldavik.hychat.ui.widget.GmacsDialog;
import com.soldavik.hychat.ui.widget.NetworkImageView;
import com.soldavik.hychat.util.ChatUtils;
import com.soldavik.hychat.util.ImageUtil;
import com.dortefen.wmda.autobury.WmdaAgent;

import org.greenrobot.eventbus.EventBus;

public class ChatImageRightViewHolder extends BaseViewHolder<MessageInfo> {

    /**
     * Prefix marking a remote URL that is loaded exactly as given rather than rebuilt with size
     * parameters.
     */
    private static final String SLASH = "/";

    @BindView(R.id.right_head)
    NetworkImageView rightHead;
    @BindView(R.id.tv_status)
    TextView         status;
    @BindView(R.id.pic)
    NetworkImageView pic;
    @BindView(R.id.right_failed_send)
    ImageView        rightFailedSend;
    @BindView(R.id.send_progress)
    ProgressBar      progress;
    @BindView(R.id.time)
    TextView         time;
    @BindView(R.id.tv_load_progress)
    TextView         tvLoadProgress;

    private IMImageMsgWrapper mIMMessage;

    public ChatImageRightViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_chat_image_right);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(final MessageInfo data) {
        // A fresh wrapper is made on each bind. The cast assumes the item's message is an
        // IMImageMsg, and the wrapper feeds the sizing, the URL choice and the upload listener
        // below.
        mIMMessage = new IMImageMsgWrapper((IMImageMsg) data.getImMessageWrapper().getmIMMessage());

        String chatTime = ChatUtils.getChatTime(data);
        time.setVisibility(!TextUtils.isEmpty(chatTime) ? View.VISIBLE : View.GONE);
        time.setText(chatTime);

        ChatUtils.initRightUser(rightHead);

        pic.setOnLongClickListener(new View.OnLongClickListener() {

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
                                // Positions follow the order of the list texts: 0 is delete and 1
                                // is revoke. Each choice posts its event and then closes the
                                // dialog.
                                switch (position) {
                                    case 0:
                                        EventBus.getDefault().post(
                                                new DeleteMessageEvent(new MessageWrapper(
                                                        data.getImMessageWrapper().getMessage())));
                                        dialog.dismiss();
                                        break;
                                    case 1:
                                        // The revoke event carries the whole MessageInfo, whereas
                                        // delete carries only the underlying message in a
                                        // MessageWrapper.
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

        pic.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View view) {
                WmdaAgent.onViewClick(view);
                ChatUtils.launchImageActivity(itemView.getContext(), view, data);
            }
        });

        // Element 0 is the width and element 1 the height, both read from the wrapped message by
        // ChatUtils.
        int sizes[] = ChatUtils.getSizeFromMessage(mIMMessage);
        int width = sizes[0];
        int height = sizes[1];
        // The same placeholder drawable is shown both while loading and after a load error.
        pic.setDefaultImageResId(R.drawable.gmacs_img_msg_default_right)
                .setErrorImageResId(R.drawable.gmacs_img_msg_default_right);
        // Source order: a non-empty local URL wins. Otherwise a remote URL that starts with a
        // slash is used unchanged, and any other remote URL goes through ImageUtil.makeUpUrl,
        // which takes height before width.
        if (!TextUtils.isEmpty(mIMMessage.getmLocalUrl())) {
            pic.setImageUrl(mIMMessage.getmLocalUrl());
        } else if (mIMMessage.getmUrl().startsWith(SLASH)) {
            pic.setImageUrl(mIMMessage.getmUrl());
        } else {
            pic.setImageUrl(ImageUtil.makeUpUrl(mIMMessage.getmUrl(),height,width));
        }

        if (tvLoadProgress != null) {
            // While the message is sending, the HyMessageLogic singleton is set as the upload
            // listener, and the label shows send progress times 100 with two decimals; for
            // example, 0.4567 becomes "45.67%". When the message is not sending, the listener is
            // set to null and the label is hidden.
            if (mIMMessage.getmIMImageMsg().message.isMsgSending()) {
                mIMMessage.setUploadListener(HyMessageLogic.getInstance());
                String progress = String.format("%.2f",
                        mIMMessage.getmIMImageMsg().getSendProgress() * 100);
                tvLoadProgress.setText(progress+"%");
                tvLoadProgress.setVisibility(View.VISIBLE);
            } else {
                mIMMessage.setUploadListener(null);
                tvLoadProgress.setVisibility(View.GONE);
            }
        }
        // Reapplies the retry icon and spinner for this item, then sets the status label from the
        // message id.
        updateUIBySendStatus(data);
        ChatUtils.initStatus(status, mIMMessage.getmIMImageMsg().message.mMsgId);
    }

    //更新发送状态
    public void updateUIBySendStatus(final MessageInfo msg) {
        // Called at the end of setData and public so it can also be run on a MessageInfo alone. It
        // does nothing for a null item or when either the retry icon or the spinner is missing.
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
            // The retry listener is attached only in this branch. In every other state the icon is
            // GONE, so a listener kept from an earlier bind cannot be tapped.
            rightFailedSend.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    // A confirm dialog built from a prompt, a retry label and a cancel label, with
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
                                    // The row switches to its in-progress look at once, before the
                                    // ResendMessageEvent is handled, so the retry icon stays
                                    // hidden while the resend is pending.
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
                                    // Cancel only closes the dialog; the send state and both views
                                    // stay as they were.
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
