/*
 * Renders an incoming call-record chat item. It shows a time header, the other party's avatar and
 * name, an icon chosen by call type and a text chosen by the call's final state. A tap on the
 * bubble starts a new call. Each setData rebuilds the message wrapper and the sender/receiver
 * fields, and the click listener created in that bind reads those fields when tapped. Before
 * starting the call, a tap also marks the message as played, first in memory and then through the
 * message manager.
 */
package com.soldavik.hychat.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.gmacs.core.WChatClient;
import com.common.gmacs.msg.data.IMCallMsg;
import com.common.gmacs.parse.contact.UserInfo;
import com.common.gmacs.parse.message.Message;
import com.common.gmacs.utils.StringUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.soldavik.R;
import com.soldavik.hychat.entity.MessageInfo;
import com.soldavik.hychat.entity.wrapper.IMMessageWrapper;
import com.soldavik.hychat.logic.CommandLogic;
import com.soldavik.hychat.ui.widget.NetworkImageView;
import com.soldavik.hychat.util.ChatUtils;
import com.soldavik.hychat.util.ChatVMUtils;
import com.soldavik.hychat.util.IMSharedPrefersUtils;
import com.soldavik.hychat.util.UIKitEnvi;
import com.dortefen.android.wrtckit.command.WRTCCallCommand;
import com.dortefen.wmda.autobury.WmdaAgent;

public class ChatCallLeftViewHolder extends BaseViewHolder<MessageInfo> {
    /**
     * Taps on messages with this call type are ignored: the click handler returns right after the
     * analytics report, before it touches play status or starts a call.
     */
    public final static int CALL_TYPE_VR = 5;

    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.left_head)
    NetworkImageView leftHead;
    @BindView(R.id.left_name)
    TextView leftName;
    @BindView(R.id.content_item)
    RelativeLayout rlContentItem;
    @BindView(R.id.iv_call)
    ImageView mCallPic;
    @BindView(R.id.tv_msg_call)
    TextView mCallContent;
    /**
     * These three fields are reassigned on every setData, so a recycled holder never keeps the
     * previous message; the click listener reads them at tap time, not at bind time.
     */
    private IMMessageWrapper mIMMessage;
    private Message.MessageUserInfo receiverInfo;
    private Message.MessageUserInfo senderInfo;

    /**
     * Inflates the left call layout and binds the annotated views; every view field stays null
     * until ButterKnife.bind runs here.
     */
    public ChatCallLeftViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_chat_call_left);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(final MessageInfo data) {
        // The raw IM message is wrapped again so the getMessage() and getmIMMessage() calls below
        // work from one wrapper.
        mIMMessage = new IMMessageWrapper(data.getImMessageWrapper().getmIMMessage());
        String chatTime = ChatUtils.getChatTime(data);
        // An empty or null time string hides the header instead of leaving a blank row.
        time.setVisibility(TextUtils.isEmpty(chatTime) ? View.GONE : View.VISIBLE);
        time.setText(chatTime);

        ChatUtils.initLeftUser(leftHead, leftName, data);

        receiverInfo = mIMMessage.getMessage().mReceiverInfo;
        senderInfo = mIMMessage.getMessage().mSenderInfo;
        // The cast assumes this holder is only bound to call messages; any other message body
        // throws ClassCastException here.
        final IMCallMsg imCallMsg = (IMCallMsg) mIMMessage.getmIMMessage();
        // Type 1 gets the audio icon and 2 the video icon. Every other value, including 3, 4 and
        // 5, gets the third icon.
        if (imCallMsg.callType == 1) {
            mCallPic.setImageResource(R.drawable.gmacs_talk_item_audio_call);
        } else if (imCallMsg.callType == 2) {
            mCallPic.setImageResource(R.drawable.gmacs_talk_item_video_call);
        } else {
            mCallPic.setImageResource(R.drawable.gmacs_talk_item_ip_call);
        }

        // Final state selects a string resource. State 4, or any value outside 0 to 6, falls to
        // default and clears the text, so a recycled view shows no stale label.
        switch (imCallMsg.finalState) {
            case 0:
                mCallContent.setText(R.string.finalState_self_cancel);
                break;
            case 1:
                mCallContent.setText(R.string.finalState_other_refuse);
                break;
            case 2:

                // Within the no-answer state, call types 3 and 4 get their own string; types 1, 2
                // and any others share the general one.
                if (imCallMsg.callType == 3 || imCallMsg.callType == 4) {
                    mCallContent.setText(R.string.finalState_other_ip_call_no_answer);
                } else {
                    mCallContent.setText(R.string.finalState_other_no_answer);
                }
                break;
            case 3:
                // durationInSeconds is turned into clock text by StringUtil.secondsToClockTime and
                // substituted into the format resource.
                mCallContent.setText(mCallContent.getContext().getString(R.string.finalState_self_chat_time, StringUtil.secondsToClockTime(imCallMsg.durationInSeconds)));

                break;
            case 5:
                mCallContent.setText(R.string.finalState_other_busy);
                break;
            case 6:
                mCallContent.setText(R.string.finalState_other_fail);
                break;
            default:
                mCallContent.setText("");
                break;
        }

        rlContentItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics click report comes first, so even ignored taps are recorded.
                WmdaAgent.onViewClick(v);
                if(imCallMsg.callType==CALL_TYPE_VR){
                    return;
                }

                // Only a status of 0 triggers the update, so later taps skip it. The in-memory
                // flag is set first. The stored update then runs asynchronously with a null
                // callback, keyed by the other party's user id and source, for this message's
                // local id alone.
                if (mIMMessage.getMessage().getMsgPlayStatus() == 0) {
                    mIMMessage.getMessage().setMsgPlayStatus(1);
                    Message message = mIMMessage.getMessage();
                    Message.MessageUserInfo otherInfo = message.getTalkOtherUserInfo();
                    WChatClient.at(0).getMessageManager().updatePlayStatusBatchByLocalIdAsync(otherInfo.mUserId, otherInfo.mUserSource, new long[]{message.mLocalId}, 1, true, null);

                }

                // In this left holder the message's receiver fills the receiver arguments of the
                // call command and its sender fills the sender arguments.
                String senderUserId = senderInfo.mUserId;
                int senderSourceId = senderInfo.mUserSource;
                String receiverUserId = receiverInfo.mUserId;
                int receiverSourceId = receiverInfo.mUserSource;
                // The avatar and nickname come from the shared chat view-model state, not from the
                // message; both stay null when no user info is loaded.
                UserInfo userInfo = ChatVMUtils.INSTANCE.getOtherUserInfo().getmUserInfo();
                String fromHeaderImg = null;
                String fromNickName = null;
                if (userInfo != null) {
                    fromHeaderImg = userInfo.avatar;
                    fromNickName = userInfo.getNameToShow();
                }
                WRTCCallCommand inCallCommand = null;
                // Only types 1 and 2 build a command, "audio" or "video"; for any other type
                // inCallCommand stays null and is passed on as null.
                if (imCallMsg.callType == 1) {
                    inCallCommand = WRTCCallCommand.getInitiatorCallCommand("audio", receiverUserId, receiverSourceId, senderUserId, senderSourceId, fromHeaderImg, fromNickName, CommandLogic.getWrtcExtend());
                } else if (imCallMsg.callType == 2) {
                    inCallCommand = WRTCCallCommand.getInitiatorCallCommand("video", receiverUserId, receiverSourceId, senderUserId, senderSourceId, fromHeaderImg, fromNickName, CommandLogic.getWrtcExtend());
                }
                // The call is started with the stored IM token, client 0's device id and the
                // application context.
                CommandLogic.startCall(IMSharedPrefersUtils.getInstance().getIMToken(), WChatClient.at(0).getDeviceId(), UIKitEnvi.appContext, inCallCommand);
            }
        });
    }
}
