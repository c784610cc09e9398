/*
 * Converts chat messages between the SDK Message, the app's CustomMessage and IMMessageEntity
 * database rows, with CustomMessage in the middle of both directions. Storing serializes the whole
 * CustomMessage as JSON into the entity's info field and copies sender id, receiver id and update
 * time into their own columns. Loading parses that JSON and rebuilds a Message from it. Send, read
 * and play statuses are integer codes on Message and name strings on CustomMessage, translated by
 * the paired overloads of getSendState, getReadState and getPlayState.
 */
package com.soldavik.hychat.util;

import android.util.Log;

import com.common.gmacs.msg.IMMessage;
import com.common.gmacs.msg.data.IMImageMsg;
import com.common.gmacs.msg.data.IMTextMsg;
import com.common.gmacs.parse.message.Message;
import com.db.dao.IMMessageEntity;
import com.google.gson.Gson;

/**
 * 提供IM消息、HyCustomMessage与数据库实体之间的转换
 */
public class HyCustomMessageUtil {

    /**
     * Converts through the CustomMessage JSON held in the entity's info field.
     */
    public static Message entityToOriginal(IMMessageEntity entity) {
        return customToOriginal(entityToCustom(entity));
    }

    public static IMMessageEntity originalToEntity(Message msg) {
        // Every Message stored this way is marked read in its row, whatever its own read status.
        return customToEntity(originalToCustom(msg));
    }

    public static CustomMessage entityToCustom(IMMessageEntity entity) {
        // Gson returns null for a null or empty info string, so this yields null instead of
        // throwing.
        return new Gson().fromJson(entity.getInfo(), CustomMessage.class);
    }

    public static IMMessageEntity customToEntity(CustomMessage customMessage) {
        String refer = new Gson().toJson(customMessage);
        Log.i("接收到客服消息准备入库", refer);
        IMMessageEntity imMessageEntity = new IMMessageEntity();
        // Needs non-null sender and receiver info, or this throws NullPointerException.
        imMessageEntity.setSenderId(customMessage.mSenderInfo.mUserId);
        imMessageEntity.setReceiverId(customMessage.mReceiverInfo.mUserId);
        imMessageEntity.setInfo(refer);
        imMessageEntity.setTimestamp(customMessage.mMsgUpdateTime);
        imMessageEntity.setIsReaded(true);
        return imMessageEntity;
    }

    public static Message customToOriginal(CustomMessage customMessage) {
        Message message = new Message();
        IMMessage imMessage = null;
        // Only "text" and "image" create content, and the image message is left empty. Any other
        // or null type leaves the Message content null.
        if (customMessage.mType != null) {
            if (customMessage.mType.equals("text")) {
                imMessage = new IMTextMsg();
                ((IMTextMsg) imMessage).mMsg = customMessage.mMsg;
            } else if (customMessage.mType.equals("image")) {
                imMessage = new IMImageMsg();
            }
        }
        message.setMsgContent(imMessage);

        message.mMsgUpdateTime = customMessage.mMsgUpdateTime;
        // Absent status names leave the Message's own defaults in place.
        if (customMessage.getSendStatus() != null) {
            message.setMsgSendStatus(getSendState(customMessage.getSendStatus()));
        }
        if (customMessage.getReadStatus() != null) {
            message.setMsgReadStatus(getReadState(customMessage.getReadStatus()));
        }
        if (customMessage.getPlayStatus() != null) {
            message.setMsgPlayStatus(getPlayState(customMessage.getPlayStatus()));
        }
        message.isSentBySelf = customMessage.isSentBySelf;
        message.setRefer(customMessage.refer);
        message.mSenderInfo = customMessage.mSenderInfo;
        message.mReceiverInfo = customMessage.mReceiverInfo;
        message.mTalkType = customMessage.mTalkType;
        message.mMsgId = customMessage.mId;
        message.isDeleted = customMessage.isDeleted;
        // Overrides the line above, so the message counts as deleted if either flag is set.
        message.isDeleted = customMessage.isDeleted || customMessage.isTalkDeleted;
        message.mLinkMsgId = customMessage.mLinkMsgId;
        message.shouldHideUnreadCount = customMessage.shouldHideUnreadCount;
        message.shouldHideOnTalkList = customMessage.shouldHideOnTalkList;
        return message;
    }

    // 0 未发送, 1 发送中, 2 发送失败, 3 已发送, 4 虚拟消息
    private static int getSendState(String sendState) {
        // Unknown names fall back to 0, the same code as MSG_UNSENT; for example "MSG_SENT" gives
        // 3.
        int state = 0;
        switch (sendState) {
            case "MSG_UNSENT":
                state = 0;
                break;
            case "MSG_SENDING":
                state = 1;
                break;
            case "MSG_SEND_FAILED":
                state = 2;
                break;
            case "MSG_SENT":
                state = 3;
                break;
            case "MSG_FAKE_MSG":
                state = 4;
                break;
            default:
                break;
        }
        return state;
    }

    // 0 未读, 1 已读
    private static int getReadState(String readState) {
        // Unknown names count as 0, unread.
        int state = 0;
        switch (readState) {
            case "MSG_UNREAD":
                state = 0;
                break;
            case "MSG_READ":
                state = 1;
                break;
        }
        return state;
    }

    // 0 未播放, 1 已播放
    private static int getPlayState(String readState) {
        // Unknown names count as 0, not played.
        int state = 0;
        switch (readState) {
            case "MSG_NOT_PLAYED":
                state = 0;
                break;
            case "MSG_PLAYED":
                state = 1;
                break;
        }
        return state;
    }


    public static CustomMessage originalToCustom(Message msg) {
        // Needs non-null msg content, since getShowType is called on it here and below.
        CustomMessage customMessage = new CustomMessage();
        customMessage.mSenderInfo = msg.mSenderInfo;
        customMessage.mReceiverInfo = msg.mReceiverInfo;
        customMessage.mTalkType = msg.mTalkType;
        customMessage.mId = msg.mMsgId;
        customMessage.isDeleted = msg.isDeleted;
        // Both delete flags take isDeleted, and customToOriginal ORs them back together.
        customMessage.isTalkDeleted = msg.isDeleted;
        customMessage.mLinkMsgId = msg.mLinkMsgId;
        customMessage.shouldHideUnreadCount = msg.shouldHideUnreadCount;
        customMessage.shouldHideOnTalkList = msg.shouldHideOnTalkList;
        customMessage.mMsgUpdateTime = msg.mMsgUpdateTime;
        customMessage.mContentType = msg.getMsgContent().getShowType();
        // Statuses are copied only when the new CustomMessage already reports a non-null value
        // for them.
        if (customMessage.getSendStatus() != null) {
            customMessage.setSendStatus(getSendState(msg.getSendStatus()));
        }
        if (customMessage.getReadStatus() != null) {
            customMessage.setReadStatus(getReadState(msg.getReadStatus()));
        }
        if (customMessage.getPlayStatus() != null) {
            customMessage.setPlayStatus(getPlayState(msg.getMsgPlayStatus()));
        }
        customMessage.isSentBySelf = msg.isSentBySelf;
        customMessage.refer = msg.getRefer();
        IMMessage imMessage = msg.getMsgContent();
        customMessage.mType = imMessage.getShowType();
        if (imMessage.getShowType().equals("text")) {
            // Only text content is carried, as plain text. Image content is not copied, so an
            // image comes back as an empty IMImageMsg.
            customMessage.mMsg = ((IMTextMsg) imMessage).getPlainText();
        } else if (imMessage.getShowType().equals("image")) {
        }
        return customMessage;
    }

    private static String getSendState(int sendState) {
        // Codes outside 0 to 4 give "", which getSendState(String) turns back into 0; for example
        // 7 becomes "" and then 0.
        String state = "";
        switch (sendState) {
            case 0:
                state = "MSG_UNSENT";
                break;
            case 1:
                state = "MSG_SENDING";
                break;
            case 2:
                state = "MSG_SEND_FAILED";
                break;
            case 3:
                state = "MSG_SENT";
                break;
            case 4:
                state = "MSG_FAKE_MSG";
                break;
            default:
                break;
        }
        return state;
    }

    private static String getReadState(int readState) {
        // Codes other than 0 and 1 give "", which getReadState(String) maps back to 0.
        String state = "";
        switch (readState) {
            case 0:
                state = "MSG_UNREAD";
                break;
            case 1:
                state = "MSG_READ";
                break;
            default:
                break;
        }
        return state;
    }

    private static String getPlayState(int readState) {
        // Codes other than 0 and 1 give "", which getPlayState(String) maps back to 0.
        String state = "";
        switch (readState) {
            case 0:
                state = "MSG_NOT_PLAYED";
                break;
            case 1:
                state = "MSG_PLAYED";
                break;
            default:
                break;
        }
        return state;
    }


}
