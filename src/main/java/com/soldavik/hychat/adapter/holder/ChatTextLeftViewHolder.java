/*
 * Renders an incoming text chat message as a list row. setData shows the time and the sender,
 * limits the bubble width and builds the message's spannable text. The spannable is cached on
 * IMTextMsg.spannableString, so later binds of the same message reuse it. For every role except
 * OTHER_ROLE a quick-reply icon asks the chat client for a suggested reply and posts it as a
 * KfEvent; on any failure the KfEvent carries an empty string. A long press opens a copy/delete
 * menu, and delete is sent out as a DeleteMessageEvent.
 */
package com.soldavik.hychat.adapter.holder;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.gmacs.core.Gmacs;
import com.common.gmacs.core.IBangBangManager;
import com.common.gmacs.core.WChatClient;
import com.common.gmacs.msg.data.IMTextMsg;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.soldavik.R;
import com.soldavik.hychat.entity.MessageInfo;
import com.soldavik.hychat.entity.wrapper.IMMessageWrapper;
import com.soldavik.hychat.entity.wrapper.MessageWrapper;
import com.soldavik.hychat.entity.wrapper.ToastUtilWrapper;
import com.soldavik.hychat.eventbus.DeleteMessageEvent;
import com.soldavik.hychat.eventbus.KfEvent;
import com.soldavik.hychat.ui.widget.GmacsDialog;
import com.soldavik.hychat.ui.widget.LinkMovementClickMethod;
import com.soldavik.hychat.ui.widget.NetworkImageView;
import com.soldavik.hychat.util.ChatUtils;
import com.soldavik.hychat.util.ChatVMUtils;
import com.soldavik.hychat.util.ToastUtil;
import com.soldavik.hychat.util.UIKitEnvi;
import com.dortefen.wmda.autobury.WmdaAgent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatTextLeftViewHolder extends BaseViewHolder<MessageInfo> {

    /**
     * Replaced on every setData; the quick-reply and copy handlers read the message through this
     * field.
     */
    private IMMessageWrapper mIMMessage;

    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.left_head)
    NetworkImageView leftHead;
    @BindView(R.id.left_name)
    TextView leftName;
    @BindView(R.id.quick_reply_reminder)
    ImageView quickReplyReminder;
    @BindView(R.id.tv_left_message)
    TextView tvLeftMessage;
    @BindView(R.id.content_item)
    LinearLayout contentItem;
    @BindView(R.id.left_item_layout)
    RelativeLayout leftItemLayout;
    @BindView(R.id.list_post_title_item)
    RelativeLayout listPostTitleItem;

    public ChatTextLeftViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_chat_text_left);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(final MessageInfo data) {
        mIMMessage = new IMMessageWrapper(data.getImMessageWrapper().getmIMMessage());

        String chatTime = ChatUtils.getChatTime(data);
        time.setVisibility(TextUtils.isEmpty(chatTime) ? View.GONE : View.VISIBLE);
        time.setText(chatTime);
        ChatUtils.initLeftUser(leftHead, leftName, data);
        // The bubble may use at most 11/15 of the screen width, e.g. 792 px on a 1080 px screen.
        tvLeftMessage.setMaxWidth(UIKitEnvi.screenWidth * 11 / 15);
        // Lets the user tap the link spans that the rich-format and emoji steps put into the text.
        tvLeftMessage.setMovementMethod(LinkMovementClickMethod.getInstance());

        // The cast assumes this holder is only given text messages; any other message type throws
        // ClassCastException here.
        final IMTextMsg textMsg = (IMTextMsg) mIMMessage.getmIMMessage();

        // The quick-reply icon is hidden only when the current role equals OTHER_ROLE.
        if (ChatVMUtils.INSTANCE.getRole() != Gmacs.RoleType.OTHER_ROLE.getRoleType()) {
            quickReplyReminder.setVisibility(View.VISIBLE);
            quickReplyReminder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    WChatClient client = WChatClient.at(0);
                    client.getBangBangManager().getAIWords(ChatVMUtils.INSTANCE.getShopParams(), mIMMessage.getmIMMessage(), new IBangBangManager.BangBangCallback() {
                        @Override
                        public void done(int code, String errorMsg, String data) {
                            // code 0 means the client call succeeded; the reply's own JSON then
                            // carries a second code and msg.
                            if (code == 0) {
                                try {
                                    JSONObject json = new JSONObject(data);
                                    int resultCode = json.optInt("code");
                                    String retErrorMsg = json.optString("msg");
                                    if (resultCode == 0) {
                                        // reply content
                                        String replyContent = json.optString("data");
                                        EventBus.getDefault().post(new KfEvent(replyContent));
                                    } else {
                                        EventBus.getDefault().post(new KfEvent(""));
                                    }
                                    // The toast below then shows the reply's msg field, even when
                                    // resultCode is 0.
                                    errorMsg = retErrorMsg;
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    EventBus.getDefault().post(new KfEvent(""));
                                    errorMsg = "json解析失败";
                                }
                            } else {
                                // On a failed call an empty reply is posted, and the toast shows
                                // the errorMsg the client passed in.
                                EventBus.getDefault().post(new KfEvent(""));

                            }
                            ToastUtil.showToast(errorMsg);
                        }
                    });
                }
            });
        } else {
            quickReplyReminder.setVisibility(View.GONE);
        }

        // The text is built only on the first bind of a message; later binds reuse the cached
        // spannable.
        if (textMsg.spannableString == null) {
            // A message that is already a SpannableStringBuilder is used as is and gets
            // rich-format extraction, which needs the row's context to be an Activity or the cast
            // throws.
            if (textMsg.mMsg instanceof SpannableStringBuilder) {
                textMsg.spannableString = (SpannableStringBuilder) textMsg.mMsg;
                ChatUtils.extractRichFormat(textMsg.spannableString, (Activity) itemView.getContext());
            } else {
                textMsg.spannableString = new SpannableStringBuilder(textMsg.mMsg);
            }
            // Emoji extraction runs whichever branch built the spannable.
            ChatUtils.extractEmoji(textMsg);
        }
        tvLeftMessage.setText(textMsg.spannableString);

        tvLeftMessage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final GmacsDialog.Builder dialog = new GmacsDialog.Builder(itemView.getContext(), 1);
                dialog.initDialog(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        WmdaAgent.onItemClick(parent, view, position, id);
                        // Positions follow the order given to setListTexts: 0 is copy, 1 is
                        // delete.
                        switch (position) {
                            case 0:
                                String message;
                                // Copies the displayed text, falling back to the message's plain
                                // text when no spannable exists.
                                if (textMsg.spannableString != null) {
                                    message = textMsg.spannableString.toString();
                                } else {
                                    message = mIMMessage.getmIMMessage().getPlainText();
                                }
                                ChatUtils.copy(itemView.getContext(), message);
                                ToastUtilWrapper.showToast(R.string.copied);
                                break;
                            case 1:
                                // Deletion is only posted as an event; whoever subscribes removes
                                // the message.
                                EventBus.getDefault().post(new DeleteMessageEvent(new MessageWrapper(data.getImMessageWrapper().getMessage())));
                                dialog.dismiss();
                                break;
                        }
                        dialog.dismiss();
                    }
                }).setListTexts(new String[]{itemView.getContext().getString(R.string.copy_message), itemView.getContext().getString(R.string.delete_message)}).create().show();
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
    }

}
