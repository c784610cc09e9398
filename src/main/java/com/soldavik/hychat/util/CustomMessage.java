package com.soldavik.hychat.util;

import com.common.gmacs.parse.message.Message;

/**
 * A chat message as it is kept, as JSON, in the local message table: its users, ids, flags, times,
 * content type and, for text, the text itself. The three states are kept by name (MSG_SENT, MSG_READ, ...).
 */
public class CustomMessage {
    public Message.MessageUserInfo mSenderInfo;
    public Message.MessageUserInfo mReceiverInfo;
    public int mTalkType;
    public long mId;
    public boolean isDeleted;
    public boolean isTalkDeleted;
    public long mLinkMsgId;
    public boolean shouldHideUnreadCount;
    public boolean shouldHideOnTalkList;
    public long mMsgUpdateTime;
    public String mContentType;
    public String mType;
    public String mMsg;
    public String refer;
    public boolean isSentBySelf;
    private String sendStatus = "";
    private String readStatus = "";
    private String playStatus = "";

    public String getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(String sendStatus) {
        this.sendStatus = sendStatus;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }

    public String getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(String playStatus) {
        this.playStatus = playStatus;
    }
}
