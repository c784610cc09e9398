/*
 * Converts between the wire type Define.Msg and the app-level Message, and turns a message's JSON
 * content into a typed IMMessage. Decoding copies ids, flags and statuses, parses the at-mention
 * JSON, and decides whether the logged-in user, or a shop with source 9999, sent the message. It
 * then picks an IMMessage subclass from the content's "type" string, falling back to a
 * channel-registered parser or to a failed-parse tip message. Encoding runs the other way, writing
 * participants, kf params, statuses, content JSON and mentions into a fresh Define.Msg. Message
 * equality rests on the two MessageUserInfo sides plus the local id, and all shop logic keys on
 * source value 9999.
 */
package com.common.gmacs.parse.message;

import android.text.TextUtils;

import com.common.gmacs.core.Gmacs;
import com.common.gmacs.core.WChatClient;
import com.common.gmacs.msg.ChannelMsgParser;
import com.common.gmacs.msg.IMMessage;
import com.common.gmacs.msg.data.IMAudioMsg;
import com.common.gmacs.msg.data.IMBatchForwardCardMsg;
import com.common.gmacs.msg.data.IMCallMsg;
import com.common.gmacs.msg.data.IMDefaultContactInfoMsg;
import com.common.gmacs.msg.data.IMEvaluationCard1Msg;
import com.common.gmacs.msg.data.IMEvaluationCard2Msg;
import com.common.gmacs.msg.data.IMFileMsg;
import com.common.gmacs.msg.data.IMGroupInviteCardMsg;
import com.common.gmacs.msg.data.IMGroupInviteNotificationMsg;
import com.common.gmacs.msg.data.IMGroupNotificationMsg;
import com.common.gmacs.msg.data.IMImageMsg;
import com.common.gmacs.msg.data.IMLocationMsg;
import com.common.gmacs.msg.data.IMModifyMsg;
import com.common.gmacs.msg.data.IMProvideCardContactInfoMsg;
import com.common.gmacs.msg.data.IMReqFriendMsg;
import com.common.gmacs.msg.data.IMShopCommonCard1Msg;
import com.common.gmacs.msg.data.IMTextMsg;
import com.common.gmacs.msg.data.IMTipMsg;
import com.common.gmacs.msg.data.IMUniversalCard1Msg;
import com.common.gmacs.msg.data.IMUniversalCard2Msg;
import com.common.gmacs.msg.data.IMUniversalCard3Msg;
import com.common.gmacs.msg.data.IMUniversalCard4Msg;
import com.common.gmacs.msg.data.IMUniversalCard5Msg;
import com.common.gmacs.msg.data.IMUniversalCard6Msg;
import com.common.gmacs.msg.data.IMUniversalCard7Msg;
import com.common.gmacs.msg.data.IMVideoMsg;
import com.common.gmacs.parse.contact.KfRoleParams;
import com.common.gmacs.parse.contact.ShopParams;
import com.common.gmacs.parse.talk.TalkType;
import com.common.gmacs.utils.GLog;
import com.common.gmacs.utils.Objects;
import com.common.gmacs.utils.StringUtil;
import com.dortefen.wchat.api.Define;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Message {

    /**
     * Set during decoding and by checkIsSelfSendMessage; it is also true for shop-sent messages
     * whose receiver is not the current user, and it decides which side getTalkOtherUserInfo
     * returns.
     */
    public boolean isSentBySelf;

    public KfRoleParams mKfRoleParams;

    /**
     * Only replaced through setMsgContent, which also points the content's message field back
     * here; after buildMessage it is never null, because parsing falls back to a tip message.
     */
    private IMMessage msgContent;

    /**
     * Read from msg_type on decode and written back to msg_type on encode.
     */
    public int mTalkType;

    public boolean isDeleted; // 消息是否删除

    public long mLocalId;

    public long mMsgId;

    public long mLinkMsgId;

    public boolean shouldHideUnreadCount;

    public boolean shouldHideOnTalkList;

    public String mUUID;

    public AtInfo[] atInfoArray;

    /**
     * Taken from msg_status on decode; isReplaceMessage treats values 1 and 3 as replaced, and
     * encodeToMsg does not write it back.
     */
    private int msgStatus;

    /**
     * Copied from the wire replace field on decode only; encodeToMsg does not write it.
     */
    private String replace;

    public MessageUserInfo mSenderInfo;

    public MessageUserInfo mReceiverInfo;

    public long mMsgUpdateTime;

    /**
     * Raw send-status code: isMsgSending tests 1 and isMsgSendSuccess tests 3, and decoding uses
     * MSG_SENT's value when the wire status is absent.
     */
    private int sendStatus;

    /**
     * Forced to 1 for self-sent messages, both in decodeFromMsg and in checkIsSelfSendMessage.
     */
    private int readStatus;

    private int playStatus;

    private String refer;

    /**
     * Set only from the wire talk-deleted flag and shown by toString; encodeToMsg does not write
     * it.
     */
    private boolean isTalkDeleted; // 会话是否删除

    @Override
    public String toString() {
        return "Message{" + "mSenderInfo=" + mSenderInfo + ", mReceiverInfo=" + mReceiverInfo +
                ", mMsgContent=" + msgContent +
                ", mTalkType=" + mTalkType + ", mLocalId=" + mLocalId + ", mMsgId=" + mMsgId +
                ", mLinkMsgId=" + mLinkMsgId +
                ", mUUID='" + mUUID + '\'' +
                ", isDeleted=" + isDeleted +
                ", isTalkDeleted=" + isTalkDeleted +
                ", shouldHideUnreadCount=" + shouldHideUnreadCount +
                ", shouldHideOnTalkList=" + shouldHideOnTalkList +
                ", atInfoArray=" + Arrays.toString(atInfoArray) +
                ", mMsgUpdateTime=" + mMsgUpdateTime +
                ", sendStatus=" + sendStatus +
                ", readStatus=" + readStatus +
                ", playStatus=" + playStatus +
                ", refer='" + refer + '\'' +
                '}';
    }

    /**
     * Define.Msg 转 Message
     */
    public static Message buildMessage(WChatClient client, Define.Msg msg) {
        // A null wire message yields null, which the batch builder skips.
        if (msg == null) {
            return null;
        }
        Message imMsg = new Message();
        // Decoding runs first and computes isSentBySelf from the raw sender and receiver fields,
        // because mSenderInfo and mReceiverInfo are only filled on the next lines.
        imMsg.decodeFromMsg(client, msg);
        imMsg.mKfRoleParams = extractKfParams(msg);
        imMsg.mSenderInfo = MessageUserInfo.createSenderInfo(msg);
        imMsg.mReceiverInfo = MessageUserInfo.createReceiverInfo(msg);
        // parseIMMessage never returns null, so the content is always set and linked back to this
        // message.
        imMsg.setMsgContent(imMsg.parseIMMessage(msg));
        return imMsg;
    }

    /**
     * Message 转 Define.Msg
     */
    public static Define.Msg buildMsg(Message msg, boolean fillContentSenderFields) {
        if (msg == null) {
            return null;
        }
        Define.Msg wltMsg = new Define.Msg();
        // fillContentSenderFields chooses between encodeForSending plus common_default_text and
        // plain encode for the content JSON.
        msg.encodeToMsg(wltMsg, fillContentSenderFields);
        return wltMsg;
    }

    /**
     * 用当前登录用户构造 KfRoleParams
     */
    public static KfRoleParams createKfParams(WChatClient client) {
        return new KfRoleParams(client.getUserId(), client.getSource());
    }

    /**
     * Compares against the party chosen by getTalkOtherUserInfo, so for a self-sent or group
     * message it checks the receiver, and otherwise the sender; both id and source must match.
     */
    public boolean belongsTo(String userId, int userSource) {
        MessageUserInfo talkOtherUserInfo = getTalkOtherUserInfo();
        return talkOtherUserInfo != null &&
                TextUtils.equals(userId, talkOtherUserInfo.mUserId) &&
                userSource == talkOtherUserInfo.mUserSource;
    }

    /**
     * 按 shop（source = 9999）一方判断指定用户在该消息中的角色
     */
    public int getRole(String userId, int userSource) {
        // Non-shop messages, messages with no participants, an empty user id or a negative source
        // all give OTHER_ROLE.
        if (!isShop() || (mSenderInfo == null && mReceiverInfo == null)
                || TextUtils.isEmpty(userId) || userSource < 0) {
            return Gmacs.RoleType.OTHER_ROLE.getRoleType();
        }
        // With only one side known, the role follows that side's source alone and ignores userId:
        // a shop receiver gives SHOP_KH_ROLE and any other receiver gives SHOP_KF_ROLE.
        if (mSenderInfo == null) {
            if (mReceiverInfo.mUserSource == 9999) {
                return Gmacs.RoleType.SHOP_KH_ROLE.getRoleType();
            } else {
                return Gmacs.RoleType.SHOP_KF_ROLE.getRoleType();
            }
        }

        // Mirrored for a known sender: a shop sender gives SHOP_KF_ROLE and any other sender gives
        // SHOP_KH_ROLE.
        if (mReceiverInfo == null) {
            if (mSenderInfo.mUserSource == 9999) {
                return Gmacs.RoleType.SHOP_KF_ROLE.getRoleType();
            } else {
                return Gmacs.RoleType.SHOP_KH_ROLE.getRoleType();
            }
        }
        // With both sides known, the user is SHOP_KH_ROLE only when they are the non-shop side.
        // For example, if the sender is a shop and the receiver is ("u1", 2), then getRole("u1",
        // 2) gives SHOP_KH_ROLE while getRole("u2", 2) gives SHOP_KF_ROLE.
        if (mSenderInfo.mUserSource == 9999) { // 发送方为 shop
            if (mReceiverInfo.mUserSource == userSource && mReceiverInfo.mUserId.equals(userId)) {
                return Gmacs.RoleType.SHOP_KH_ROLE.getRoleType();
            } else {
                return Gmacs.RoleType.SHOP_KF_ROLE.getRoleType();
            }
        }
        if (mReceiverInfo.mUserSource == 9999) { // 接收方为 shop
            if (mSenderInfo.mUserSource == userSource && mSenderInfo.mUserId.equals(userId)) {
                return Gmacs.RoleType.SHOP_KH_ROLE.getRoleType();
            } else {
                return Gmacs.RoleType.SHOP_KF_ROLE.getRoleType();
            }
        }
        return Gmacs.RoleType.OTHER_ROLE.getRoleType();
    }

    /**
     * Recomputes isSentBySelf from the current sender and receiver fields; if either side is null
     * it only logs and leaves the flag as it was.
     */
    public void checkIsSelfSendMessage(WChatClient client) {
        if (mSenderInfo == null || mReceiverInfo == null) {
            GLog.e("Message", "checkIsSelfSendMessage make sure param not null");
            return;
        }
        // from me or from shop
        isSentBySelf = isSelfSentMessage(client,
                mSenderInfo.mUserId,
                mSenderInfo.mUserSource,
                mReceiverInfo.mUserId,
                mReceiverInfo.mUserSource);
        // Marks self-sent messages as read (status 1); a false result does not reset an earlier
        // read status.
        if (isSentBySelf) {
            setMsgReadStatus(1);
        }
    }

    public IMMessage getMsgContent() {
        return msgContent;
    }

    public int getMsgPlayStatus() {
        return playStatus;
    }

    public void setMsgPlayStatus(int playStatusCode) {
        playStatus = playStatusCode;
    }

    public int getMsgStatus() {
        return msgStatus;
    }

    public void setMsgStatus(int msgStatus) {
        this.msgStatus = msgStatus;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setMsgReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public String getRefer() {
        return refer;
    }

    public void setRefer(String refer) {
        this.refer = refer;
    }

    public String getReplace() {
        return replace;
    }

    public void setReplace(String replace) {
        this.replace = replace;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    /**
     * For a self-sent message the other party is the receiver, and for a received group message it
     * is also the receiver; for a received non-group message it is the sender.
     */
    public MessageUserInfo getTalkOtherUserInfo() {
        if (isSentBySelf) {
            return mReceiverInfo;
        } else {
            if (TalkType.isGroupTalk(this)) {
                return mReceiverInfo;
            } else {
                return mSenderInfo;
            }
        }
    }

    /**
     * msgStatus values 1 and 3 count as replaced; any other value, including the default 0, does
     * not.
     */
    public boolean isReplaceMessage() {
        return msgStatus == 1 || msgStatus == 3;
    }

    /**
     * 接收方或发送方为 shop 时返回其 shop 参数，否则返回 null
     */
    public ShopParams getTalkShopParams() {
        // The receiver is checked first, so when both sides have source 9999 the receiver's id is
        // used; both participant fields must be set before this is called.
        if (mReceiverInfo.mUserSource == 9999) {
            return new ShopParams(mReceiverInfo.mUserId, mReceiverInfo.mUserSource);
        } else if (mSenderInfo.mUserSource == 9999) {
            return new ShopParams(mSenderInfo.mUserId, mSenderInfo.mUserSource);
        }
        return null;
    }

    /**
     * 是否是商户相关的消息只要发送或者接受有一方是 shop 则认为与 shop 相关
     */
    public boolean isShop() {
        // Unlike getTalkShopParams, this tolerates a null side, which simply counts as not a shop.
        return (mReceiverInfo != null && mReceiverInfo.mUserSource == 9999) ||
                (mSenderInfo != null && mSenderInfo.mUserSource == 9999);
    }

    public void setMsgContent(IMMessage msg) {
        // A null argument is ignored and keeps the previous content rather than clearing it.
        if (msg != null) {
            msgContent = msg;
            // The back-reference lets the content reach its owning Message.
            msgContent.message = this;
        }
    }

    public void setMsgSendStatus(int statusCode) {
        sendStatus = statusCode;
    }

    public boolean isMsgSending() {
        return sendStatus == 1;
    }

    public boolean isMsgSendSuccess() {
        return sendStatus == 3;
    }

    public boolean isMsgSendFailed() {
        // Unlike the two checks above, the failed state is compared against the enum's value
        // rather than a literal.
        return sendStatus == Define.SendStatus.MSG_SEND_FAILED.getValue();
    }

    @Override
    public int hashCode() {
        // Uses the same three values as equals, so equal messages hash alike; device ids drop out
        // through MessageUserInfo's own equality.
        return Objects.hash(mSenderInfo, mReceiverInfo, mLocalId);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Message)) {
            return false;
        }
        Message msg = (Message)obj;
        // Two messages are equal when local id, sender and receiver match, regardless of server
        // id, content or statuses.
        return mLocalId == msg.mLocalId
                && Objects.equals(mSenderInfo, msg.mSenderInfo)
                && Objects.equals(mReceiverInfo, msg.mReceiverInfo);
    }

    //region 是否是自己发送的消息 private method
    private static boolean isSelfSentMessage(
            WChatClient client, String senderUserId, int senderSource,
            String receiverUserId, int receiverSource) {
        // For example, a sender with source 9999 writing to someone other than the current user
        // counts as self-sent, while the same shop message addressed to the current user does not.
        boolean isSentBySelf = client.isSelf(senderUserId, senderSource);
        // 发送方为 shop 且接收方不是自己时，也视为自己发送
        boolean isSentByShopSelf = senderSource == 9999 &&
                !client.isSelf(receiverUserId, receiverSource);
        return isSentBySelf || isSentByShopSelf;
    }
    //endregion

    //region IMMessage private method
    private static IMMessage createUnsupportedMessage(JSONObject jsonObject) {
        // Builds a tip for content that cannot be typed, using the content's common_default_text
        // when present and the built-in fallback text otherwise.
        IMTipMsg tipMsg = new IMTipMsg();
        String  tips    = "";
        if (jsonObject != null) {
            tips = jsonObject.optString("common_default_text");
        }
        if (!TextUtils.isEmpty(tips)) {
            tipMsg.mText = tips;
        } else {
            tipMsg.mText = "[不支持类型消息]";
        }
        // The batch builder looks at parseFailed to find the messages it reports as failed.
        tipMsg.parseFailed = true;
        return tipMsg;
    }
    //endregion

    //region encode
    private void encodeToMsg(Define.Msg msg, boolean fillContentSenderFields) {
        // Each block is skipped when its source field is null, leaving the new Define.Msg's
        // defaults in place.
        if (mSenderInfo != null) {
            mSenderInfo.fillSenderFields(msg);
        }
        if (mReceiverInfo != null) {
            mReceiverInfo.fillReceiverFields(msg);
        }
        if (mKfRoleParams != null) {
            fillKfParams(mKfRoleParams, msg);
        }
        msg.msg_type = mTalkType;
        msg.local_id = mLocalId;
        msg.msg_id = mMsgId;
        msg.unread_count_hide = shouldHideUnreadCount ? 1 : 0;
        msg.talk_list_hide = shouldHideOnTalkList ? 1 : 0;
        msg.c_msg_id = mUUID;
        // With no content, content_type, content and show_in_app keep the Define.Msg defaults.
        if (msgContent != null) {
            // The content JSON always carries a type key equal to content_type, which
            // parseIMMessage requires to match on decode.
            msg.content_type = msgContent.getShowType();
            JSONObject contentObject = new JSONObject();
            try {
                contentObject.put("type", msg.content_type);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // For sending, the content uses encodeForSending and also carries common_default_text,
            // which createUnsupportedMessage reads when content cannot be typed; otherwise plain
            // encode is used.
            if (fillContentSenderFields) {
                msgContent.encodeForSending(contentObject);
                try {
                    contentObject.put("common_default_text", msgContent.getCommonDefaultText());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                msgContent.encode(contentObject);
            }
            msg.content = contentObject.toString();
            msg.show_in_app = msgContent.getShowInApp();
        }
        // Status ints are turned back into enums with valueOf, matching the getValue calls used in
        // decodeFromMsg.
        msg.read_status = Define.ReadStatus.valueOf(readStatus);
        msg.send_status = Define.SendStatus.valueOf(sendStatus);
        msg.play_status = Define.PlayStatus.valueOf(playStatus);
        msg.update_time = mMsgUpdateTime;
        msg.refer = StringUtil.replaceNull(refer);
        msg.at_info = encodeAtInfo(atInfoArray);
    }

    /**
     * Null or empty input gives the empty string rather than an empty targets object. For example,
     * one AtInfo("u1", 2, 0, 3) gives a targets array holding one object with id "u1", source 2,
     * pos_start 0 and pos_end 3.
     */
    private String encodeAtInfo(AtInfo[] atInfo) {
        if (atInfo == null || atInfo.length == 0) {
            return "";
        }
        JSONObject res = new JSONObject();
        JSONArray targets = new JSONArray();
        try {
            for (AtInfo amAtInfo : atInfo) {
                JSONObject target = new JSONObject();
                target.put("id", amAtInfo.userId);
                target.put("source", amAtInfo.userSource);
                target.put("pos_start", amAtInfo.startPosition);
                target.put("pos_end", amAtInfo.endPosition);
                targets.put(target);
            }
            res.put("targets", targets);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return res.toString();
    }
    //endregion

    //region decode
    private void decodeFromMsg(WChatClient client, Define.Msg msg) {
        // Copies ids and flags; each int flag counts as true only when it is exactly 1.
        mTalkType = msg.getMsgType();
        mLocalId = msg.getLocalId();
        mMsgId = msg.getMsgId();
        mLinkMsgId = msg.getLinkMsgId();
        this.isDeleted = msg.getIsDeleted() == 1;
        this.isTalkDeleted = msg.getIsTalkDeleted() == 1;
        shouldHideUnreadCount = msg.getUnreadCountHide() == 1;
        shouldHideOnTalkList = msg.getTalkListHide() == 1;
        mUUID = msg.c_msg_id;
        msgStatus = msg.msg_status;
        replace = msg.replace;
        // at_info is read as an object with a targets array whose entries hold id, source,
        // pos_start and pos_end; unparsable JSON or a missing targets array leaves atInfoArray
        // null.
        if (!TextUtils.isEmpty(msg.at_info)) {
            JSONObject res = null;
            try {
                res = new JSONObject(msg.at_info);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (res != null) {
                JSONArray targets = res.optJSONArray("targets");
                if (targets != null) {
                    ArrayList<AtInfo> atInfoList = new ArrayList<>(targets.length());
                    for (int index = 0; index < targets.length(); ++index) {
                        JSONObject target = targets.optJSONObject(index);
                        // Entries that are not objects are skipped, so the array may be shorter
                        // than targets; missing keys read as "" or 0.
                        if (target == null) {
                            continue;
                        }
                        AtInfo atInfo = new AtInfo(
                                target.optString("id"),
                                target.optInt("source"),
                                target.optInt("pos_start"),
                                target.optInt("pos_end"));
                        atInfoList.add(atInfo);
                    }
                    atInfoList.toArray(atInfoArray = new AtInfo[atInfoList.size()]);
                    // Sorted by start position, largest first, through AtComparator.
                    Arrays.sort(atInfoArray, new AtComparator());
                }
            }

        }
        mMsgUpdateTime = msg.getUpdateTime();
        // An absent wire status falls back to the value of MSG_SENT, MSG_UNREAD or MSG_NOT_PLAYED
        // respectively.
        sendStatus = msg.getSendStatus() == null ?
                Define.SendStatus.MSG_SENT.getValue() :
                msg.getSendStatus().getValue();
        readStatus = msg.getReadStatus() == null ?
                Define.ReadStatus.MSG_UNREAD.getValue() :
                msg.getReadStatus().getValue();
        playStatus = msg.getPlayStatus() == null ?
                Define.PlayStatus.MSG_NOT_PLAYED.getValue() :
                msg.getPlayStatus().getValue();
        // from me or from shop
        isSentBySelf = isSelfSentMessage(client, msg.sender_id, msg.sender_source,
                msg.to_id, msg.to_source);
        if (isSentBySelf) {
            // Self-sent messages always decode as read, overriding the wire read status.
            readStatus = 1;
        }
        refer = msg.getRefer();
    }
    //endregion

    //region K 信息解析
    private void fillKfParams(KfRoleParams mKfParams, Define.Msg msg) {
        // Only msg is null-checked here; encodeToMsg checks mKfParams before calling.
        if (msg == null) {
            return;
        }
        msg.kf_id = mKfParams.getKfId();
        msg.kf_source = mKfParams.getKfSource();
    }

    private static KfRoleParams extractKfParams(Define.Msg msg) {
        if (msg == null) {
            return null;
        }
        // Built for every non-null message even when it carries no kf id, so mKfRoleParams is
        // never null after buildMessage.
        return new KfRoleParams(msg.getKfId(), msg.getKfSource());
    }

    //endregion

    //region Util
    private static IMMessage createMessageByType(String type, JSONObject msgContent) {
        IMMessage msg;
        // Maps a content type string to an empty IMMessage subclass, which decode fills later; the
        // result is null for an unknown type when no channel parser is registered or that parser
        // returns null.
        switch (type) {
            case "text":
                msg = new IMTextMsg();
                // A text message whose extra holds a better_msg JSON with type shop_common_card
                // becomes a shop card. If extra or better_msg is missing or not JSON, the
                // exception is caught and msg stays the IMTextMsg set above; for example, an extra
                // without better_msg makes optString return "", and new JSONObject("") throws.
                try {
                    String extra = msgContent.optString("extra");
                    if (!TextUtils.isEmpty(extra)) {
                        JSONObject jsonObject = new JSONObject(extra);
                        String betterMsg = jsonObject.optString("better_msg");
                        JSONObject jsonbetterMsg = new JSONObject(betterMsg);
                        String better_msg_type = jsonbetterMsg.optString("type");
                        if ("shop_common_card".equals(better_msg_type)) {
                            msg = new IMShopCommonCard1Msg();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "image":
                msg = new IMImageMsg();
                break;
            case "video":
                msg = new IMVideoMsg();
                break;
            case "audio":
                msg = new IMAudioMsg();
                break;
            case "location":
                msg = new IMLocationMsg();
                break;
            case "tip":
                msg = new IMTipMsg();
                break;
            case "operation_tip":
                msg = new IMGroupNotificationMsg();
                break;
            case "auth_tip":
                msg = new IMGroupInviteNotificationMsg();
                break;
            case "call":
                msg = new IMCallMsg();
                break;
            case "req_friend":
                msg = new IMReqFriendMsg();
                break;
            case "file":
                msg = new IMFileMsg();
                break;
            case "universal_card1":
                msg = new IMUniversalCard1Msg();
                break;
            case "universal_card2":
                msg = new IMUniversalCard2Msg();
                break;
            case "universal_card3":
                msg = new IMUniversalCard3Msg();
                break;
            case "universal_card4":
                msg = new IMUniversalCard4Msg();
                break;
            case "universal_card5":
                msg = new IMUniversalCard5Msg();
                break;
            case "universal_card6":
                msg = new IMUniversalCard6Msg();
                break;
            case "universal_card7":
                msg = new IMUniversalCard7Msg();
                break;
            case "modify_msg":
                msg = new IMModifyMsg();
                break;
            case "standard_evaluate_card1":
                msg = new IMEvaluationCard1Msg();
                break;
            case "standard_evaluate_card2":
                msg = new IMEvaluationCard2Msg();
                break;
            case "invitee_agreement":
                msg = new IMGroupInviteCardMsg();
                break;
            case "shop_common_card":
                msg = new IMShopCommonCard1Msg();
                break;
            case "msg_batch_forward_card":
                msg = new IMBatchForwardCardMsg();
                break;
            case "default_contactinfo_card":
                msg = new IMDefaultContactInfoMsg();
                break;
            case "provide_contactinfo_card":
                msg = new IMProvideCardContactInfoMsg();
                break;
            default:
                // Types not listed above go to the channel-registered parser, if there is one.
                msg = ChannelMsgParser.getInstance().getImMessageParser() != null
                        ? ChannelMsgParser.getInstance().getImMessageParser().parseImMessage(type)
                        : null;
                break;
        }
        return msg;
    }

    /**
     * 根据 Define.Msg 对象构造 IMMessage 对象
     *
     * @param msg Define.Msg 对象
     *
     * @return IMMessage
     */
    private IMMessage parseIMMessage(Define.Msg msg) {
        String jsonStr = msg.getContent();
        JSONObject jsonObject = null;
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                jsonObject = new JSONObject(jsonStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        IMMessage msgContent = null;
        if (jsonObject != null) {
            // The content's own type must be non-empty and equal to the wire content_type; for
            // example, a content type of "image" with content_type "text" yields the unsupported
            // tip.
            String type = jsonObject.optString("type");
            if (!TextUtils.isEmpty(type) && type.equals(msg.getContentType())) {
                msgContent = createMessageByType(msg.getContentType(), jsonObject);
            }
        }
        // Empty or unparsable content, a type mismatch and an unknown type all end here alike; the
        // tip has parseFailed set and the raw content is logged.
        if (msgContent == null) {
            msgContent = createUnsupportedMessage(jsonObject);
            GLog.e(Message.class.getSimpleName(), "无法识别的消息类型。\ncontentType:\n" +
                   msg.getContentType() + '\n' + "content:\n" + jsonStr);
        } else {
            // The back-reference and refer are set before decoding, and decodeExtra runs before
            // decode; the channel extra and refer parsers run last, on the extra and refer fields
            // as they stand after both decodes.
            msgContent.message = this;
            msgContent.refer = msg.refer;
            msgContent.decodeExtra(jsonObject);
            msgContent.decode(jsonObject);
            if (ChannelMsgParser.getInstance().getImMessageExtraParser() != null) {
                msgContent.extraObject = ChannelMsgParser.getInstance().getImMessageExtraParser().parseIMMessageExtra(msgContent.extra);
            }
            if (ChannelMsgParser.getInstance().getImMessageReferParser() != null) {
                msgContent.referObject = ChannelMsgParser.getInstance().getImMessageReferParser().parseIMMessageRefer(msgContent.refer);
            }
        }
        return msgContent;
    }

    /**
     * 直接通过json构造
     */
    public static IMMessage parseMsgContent(String msgContent) {
        // Unlike parseIMMessage, the type comes from the JSON alone with no wire content_type
        // check; no owning Message is linked, refer is not taken from a wire message, and nothing
        // is logged on failure.
        JSONObject jsonObject = null;
        if (!TextUtils.isEmpty(msgContent)) {
            try {
                jsonObject = new JSONObject(msgContent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        IMMessage msg = null;
        if (jsonObject != null) {
            String type = jsonObject.optString("type");
            msg = createMessageByType(type, jsonObject);
        }
        if (msg == null) {
            msg = createUnsupportedMessage(jsonObject);
        } else {
            msg.decodeExtra(jsonObject);
            msg.decode(jsonObject);
            if (ChannelMsgParser.getInstance().getImMessageExtraParser() != null) {
                msg.extraObject = ChannelMsgParser.getInstance().getImMessageExtraParser().parseIMMessageExtra(msg.extra);
            }
            if (ChannelMsgParser.getInstance().getImMessageReferParser() != null) {
                msg.referObject = ChannelMsgParser.getInstance().getImMessageReferParser().parseIMMessageRefer(msg.refer);
            }
        }
        return msg;
    }

    /**
     * 批量构造
     */
    public static List<Message> buildMessage(WChatClient client,
            List<Define.Msg> originList) {
        // A null list gives an empty list, and null entries are dropped because buildMessage
        // returns null for them.
        List<Message> resultList = new ArrayList<>();
        if (originList == null) {
            return resultList;
        }
        for (Define.Msg msg : originList) {
            Message message = buildMessage(client, msg);
            if (message != null) {
                resultList.add(message);
            }
        }
        // Every built message has non-null content, so parseFailed can be read directly. Failed
        // messages stay in the result and are also reported, and reportShowFailedMsg is called
        // even when the failed list is empty.
        List<Message> failedList = new ArrayList<Message>();
        for (Message message : resultList) {
            if (message.msgContent.parseFailed) {
                failedList.add(message);
            }
        }
        client.getMessageManager().reportShowFailedMsg(failedList);
        return resultList;
    }
    //endregion

    public static class AtComparator implements Comparator<AtInfo> {

        @Override
        public int compare(AtInfo o1, AtInfo o2) {
            if (o1.startPosition > o2.startPosition) {
                return -1;
            } else if (o1.startPosition < o2.startPosition) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * One mention: the mentioned user's id and source plus the start and end positions read from
     * pos_start and pos_end.
     */
    public static class AtInfo {
        public String userId;

        public int userSource;

        public int startPosition;

        public int endPosition;

        public AtInfo(String userId, int userSource, int startPosition, int endPosition) {
            this.userId = userId;
            this.userSource = userSource;
            this.startPosition = startPosition;
            this.endPosition = endPosition;
        }
    }

    /**
     * One side of a message; equality and hash use only id and source, so the device id never
     * affects Message equality.
     */
    public static class MessageUserInfo {

        public String mUserId;

        public String mDeviceId;

        public int mUserSource;

        public MessageUserInfo() {
        }

        public MessageUserInfo(String userId, int userSource) {
            mUserId = userId;
            mUserSource = userSource;
        }

        /**
         * Reads the to_ fields; it returns null only for a null message.
         */
        static MessageUserInfo createReceiverInfo(Define.Msg msg) {
            if (msg == null) {
                return null;
            }
            MessageUserInfo info = new Message.MessageUserInfo();
            info.mUserId = msg.getToId();
            info.mUserSource = msg.getToSource();
            info.mDeviceId = msg.getToDeviceId();
            return info;
        }

        static MessageUserInfo createSenderInfo(Define.Msg msg) {
            if (msg == null) {
                return null;
            }
            MessageUserInfo info = new Message.MessageUserInfo();
            info.mUserId = msg.getSenderId();
            info.mUserSource = msg.getSenderSource();
            info.mDeviceId = msg.getSenderDeviceId();
            return info;
        }

        /**
         * Describes the logged-in user, including the client's device id.
         */
        public static MessageUserInfo createLoginUserInfo(WChatClient amClient) {
            MessageUserInfo info = new MessageUserInfo();
            info.mUserId = amClient.getUserId();
            info.mUserSource = amClient.getSource();
            info.mDeviceId = amClient.getDeviceId();
            return info;
        }

        /**
         * Uses the shop's id and source with this client's device id, for a message sent as the
         * shop.
         */
        public static MessageUserInfo createSenderShopParams(WChatClient client,
                ShopParams shopParams) {
            MessageUserInfo info = new MessageUserInfo();
            info.mUserId = shopParams.getShopId();
            info.mUserSource = shopParams.getShopSource();
            info.mDeviceId = client.getDeviceId();
            return info;
        }

        void fillSenderFields(Define.Msg msg) {
            if (msg == null) {
                return;
            }
            msg.sender_id = mUserId;
            msg.sender_device_id = mDeviceId;
            // sender_info is always written as empty.
            msg.sender_info = "";
            msg.sender_source = mUserSource;
        }

        void fillReceiverFields(Define.Msg msg) {
            if (msg == null) {
                return;
            }
            msg.to_id = mUserId;
            // A null receiver device id is written as an empty string, while the sender's device
            // id is written as is.
            msg.to_device_id = (mDeviceId == null? "" : mDeviceId);
            msg.to_source = mUserSource;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Message.MessageUserInfo)) {
                return false;
            }
            MessageUserInfo info = (MessageUserInfo)obj;
            // The device id is ignored, matching hashCode.
            return mUserSource == info.mUserSource
                    && Objects.equals(mUserId, info.mUserId);
        }

        @Override
        public int hashCode() {
            return Objects.hash(mUserId, mUserSource);
        }

        @Override
        public String toString() {
            return "MessageUserInfo{" +
                    "mUserId='" + mUserId + '\'' +
                    ", mDeviceId='" + mDeviceId + '\'' +
                    ", mUserSource=" + mUserSource +
                    '}';
        }

    }
}
