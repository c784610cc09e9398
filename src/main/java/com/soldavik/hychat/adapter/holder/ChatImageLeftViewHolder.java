/*
 * Binds a received image message into a left-aligned chat row. It wraps the raw image message,
 * shows or hides the timestamp, fills in the sender's avatar and name, and sizes the picture from
 * the message. Tapping the picture opens a full image view through ChatUtils. Long-pressing it
 * opens a one-item dialog whose only choice posts a DeleteMessageEvent on the default EventBus, so
 * the deletion itself is left to whatever subscriber handles that event.
 */
package com.soldavik.hychat.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.soldavik.hychat.ui.widget.GmacsDialog;
import com.soldavik.hychat.ui.widget.NetworkImageView;
import com.soldavik.hychat.util.ChatUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import org.greenrobot.eventbus.EventBus;

public class ChatImageLeftViewHolder extends BaseViewHolder<MessageInfo> {

    @BindView(R.id.left_head)
    NetworkImageView leftHead;
    @BindView(R.id.pic)
    NetworkImageView pic;
    @BindView(R.id.left_name)
    TextView        leftName;
    @BindView(R.id.time)
    TextView        time;

    /**
     * Rebuilt on every setData call, so it always wraps the message of the row currently bound.
     * The cast assumes the item's message is an IMImageMsg.
     */
    private IMImageMsgWrapper mIMMessage;

    public ChatImageLeftViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_chat_image_left);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(final MessageInfo data) {
        mIMMessage = new IMImageMsgWrapper((IMImageMsg) data.getImMessageWrapper().getmIMMessage());

        String chatTime = ChatUtils.getChatTime(data);
        // A null or empty time string hides the time row with GONE so it takes no space; any
        // non-empty string shows it.
        time.setVisibility(!TextUtils.isEmpty(chatTime) ? View.VISIBLE : View.GONE);
        time.setText(chatTime);

        ChatUtils.initLeftUser(leftHead, leftName, data);

        ChatUtils.resizeLeftNetworkImageView(pic, mIMMessage);

        // Both listeners are set again on every bind because holders are reused for other rows.
        // Each new listener captures the current data and replaces the one left from an earlier
        // row.
        pic.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                GmacsDialog.Builder dialog = new GmacsDialog.Builder(itemView.getContext(), 1);
                dialog.setListTexts(
                        new String[]{itemView.getContext().getString(R.string.delete_message)})
                        .initDialog(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view,
                                                    int position, long id) {
                                WmdaAgent.onItemClick(parent, view, position, id);
                                // The dialog lists a single entry, so only position 0 can arrive.
                                // It wraps the underlying message in a MessageWrapper for the
                                // event and closes the dialog.
                                switch (position) {
                                    case 0:
                                        EventBus.getDefault().post(
                                                new DeleteMessageEvent(new MessageWrapper(
                                                        data.getImMessageWrapper().getMessage())));
                                        dialog.dismiss();
                                        break;
                                }
                            }
                        }).create().show();
                // Returning true consumes the long press, so the click listener below does not
                // also fire for the same gesture.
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
    }
}
