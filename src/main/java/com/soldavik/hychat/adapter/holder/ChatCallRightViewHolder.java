/*
 * Renders an outgoing call-record chat item. It shows a time header, the user's own avatar, an
 * icon chosen by call type and a text chosen by final state, and a tap on the bubble starts a new
 * call. Binding follows the same steps as the left call holder with three differences: no name
 * label is filled, the tap does not update play status, and the message's sender and receiver are
 * swapped when the call command is built.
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

public class ChatCallRightViewHolder extends BaseViewHolder<MessageInfo> {
    /**
     * Taps on messages of this call type return right after the analytics report.
     */
    public final static int CALL_TYPE_VR = 5;

    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.right_head)
    NetworkImageView rightHead;
    @BindView(R.id.content_item)
    RelativeLayout rlContentItem;
    @BindView(R.id.iv_call)
    ImageView mCallPic;
    @BindView(R.id.tv_msg_call)
    TextView mCallContent;
    /**
     * These fields are reassigned on each bind, and the click listener reads them at tap time.
     */
    private IMMessageWrapper mIMMessage;
    private Message.MessageUserInfo receiverInfo;
    private Message.MessageUserInfo senderInfo;

    /**
     * Inflates the right call layout and binds the annotated views before any setData.
     */
    public ChatCallRightViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_chat_call_right);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(final MessageInfo data) {
        mIMMessage = new IMMessageWrapper(data.getImMessageWrapper().getmIMMessage());
        String chatTime = ChatUtils.getChatTime(data);
        time.setVisibility(TextUtils.isEmpty(chatTime) ? View.GONE : View.VISIBLE);
        time.setText(chatTime);
        // Only the avatar is set; this layout has no name view.
        ChatUtils.initRightUser(rightHead);
        receiverInfo = mIMMessage.getMessage().mReceiverInfo;
        senderInfo = mIMMessage.getMessage().mSenderInfo;

        // The cast assumes only call messages reach this holder; any other body throws
        // ClassCastException.
        final IMCallMsg imCallMsg = (IMCallMsg) mIMMessage.getmIMMessage();

        // Type 1 gets the audio icon and 2 the video icon; every other value gets the third icon.
        if (imCallMsg.callType == 1) {
            mCallPic.setImageResource(R.drawable.gmacs_talk_item_audio_call);
        } else if (imCallMsg.callType == 2) {
            mCallPic.setImageResource(R.drawable.gmacs_talk_item_video_call);
        } else {
            mCallPic.setImageResource(R.drawable.gmacs_talk_item_ip_call);
        }

        // State 4, or any value outside 0 to 6, clears the text, so a recycled view never shows an
        // earlier label.
        switch (imCallMsg.finalState) {
            case 0:
                mCallContent.setText(R.string.finalState_self_cancel);
                break;
            case 1:
                mCallContent.setText(R.string.finalState_other_refuse);
                break;
            case 2:

                // Within no-answer, call types 3 and 4 get a separate string from all others.
                if (imCallMsg.callType == 3 || imCallMsg.callType == 4) {
                    mCallContent.setText(R.string.finalState_other_ip_call_no_answer);
                } else {
                    mCallContent.setText(R.string.finalState_other_no_answer);
                }
                break;
            case 3:
                // durationInSeconds is turned into clock text and substituted into the format
                // resource.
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
                WmdaAgent.onViewClick(v);
                if (imCallMsg.callType == CALL_TYPE_VR) {
                    return;
                }

                // The local names here are reversed. The message's receiver fills the sender
                // variables and its sender fills the receiver ones, so the original sender lands
                // in the receiver slots of getInitiatorCallCommand.
                String senderUserId = receiverInfo.mUserId;
                int senderSourceId = receiverInfo.mUserSource;
                String receiverUserId = senderInfo.mUserId;
                int receiverSourceId = senderInfo.mUserSource;
                // The avatar and nickname come from the shared chat view-model state; both stay
                // null when no user info is loaded.
                UserInfo userInfo = ChatVMUtils.INSTANCE.getOtherUserInfo().getmUserInfo();
                String fromHeaderImg = null;
                String fromNickName = null;
                if (userInfo != null) {
                    fromHeaderImg = userInfo.avatar;
                    fromNickName = userInfo.getNameToShow();
                }

                WRTCCallCommand wrtcInitCallCommand = null;
                // Only types 1 and 2 produce a command; for any other type wrtcInitCallCommand
                // stays null and is passed to startCall as null.
                if (imCallMsg.callType == 1) {
                    wrtcInitCallCommand = WRTCCallCommand.getInitiatorCallCommand("audio", receiverUserId, receiverSourceId,
                            senderUserId, senderSourceId,
                            fromHeaderImg, fromNickName, CommandLogic.getWrtcExtend());
                } else if (imCallMsg.callType == 2) {
                    wrtcInitCallCommand = WRTCCallCommand.getInitiatorCallCommand("video", receiverUserId, receiverSourceId,
                            senderUserId, senderSourceId,
                            fromHeaderImg, fromNickName, CommandLogic.getWrtcExtend());
                }
                // The call is started with the stored IM token, client 0's device id and the
                // application context.
                CommandLogic.startCall(IMSharedPrefersUtils.getInstance().getIMToken(), WChatClient.at(0).getDeviceId(), UIKitEnvi.appContext, wrtcInitCallCommand);
            }
        });

    }

}
