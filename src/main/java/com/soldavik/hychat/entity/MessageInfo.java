package com.soldavik.hychat.entity;

import com.common.gmacs.msg.IMMessage;
import com.common.gmacs.msg.data.IMAudioMsg;
import com.common.gmacs.msg.data.IMCallMsg;
import com.common.gmacs.msg.data.IMImageMsg;
import com.common.gmacs.msg.data.IMLocationMsg;
import com.common.gmacs.msg.data.IMModifyMsg;
import com.common.gmacs.msg.data.IMShopCommonCard1Msg;
import com.common.gmacs.msg.data.IMTextMsg;
import com.common.gmacs.msg.data.IMTipMsg;
import com.common.gmacs.msg.data.IMUniversalCard1Msg;
import com.common.gmacs.msg.data.IMUniversalCard2Msg;
import com.common.gmacs.msg.data.IMUniversalCard3Msg;
import com.common.gmacs.msg.data.IMUniversalCard6Msg;
import com.common.gmacs.parse.message.Message;
import com.soldavik.hychat.entity.wrapper.IMMessageWrapper;
import com.soldavik.hychat.entity.wrapper.MessageWrapper;
import com.soldavik.hychat.extend.AutoReplyIMMessage;
import com.soldavik.hychat.extend.BusinessAssistantGuideIMMessage;
import com.soldavik.hychat.extend.BusyTipIMMessage;
import com.soldavik.hychat.extend.ConsultOrderIMMessage;
import com.soldavik.hychat.extend.EnsurePayOrderIMMessage;
import com.soldavik.hychat.extend.TelInvitationIMMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * One row of the message list: a chat message, or a card that the screen inserts itself. msgType is the
 * row's view type (see ChatHolderFactory), time and preMessageTime decide whether the row shows a time.
 */
public class MessageInfo {
    private int msgType;
    private int type;
    private String msgId;
    private long mLocalId;
    private String content;
    private int sendState;
    private long time;
    private long preMessageTime;
    private IMMessageWrapper imMessageWrapper;
    private Object customCardEntry;
    public Map<String, String> paramsMap = new HashMap<>();
    /** Set once the row's show event has been reported, so that it is reported once a message. */
    public boolean isShow;

    /**
     * Takes the message's content, ids, send state and time, and the view type of its content, on the
     * left for a received message and on the right for a sent one.
     */
    public void parseFromMessage(MessageWrapper message) {
        Message original = message.getmMessage();
        IMMessage content = original.getMsgContent();
        imMessageWrapper = new IMMessageWrapper(content);
        imMessageWrapper.setMessage(original);
        mLocalId = original.mLocalId;
        msgId = String.valueOf(original.mMsgId);
        sendState = original.getSendStatus();
        time = original.mMsgUpdateTime;
        this.content = content == null ? "" : content.getPlainText();
        msgType = viewType(content, original.isSentBySelf);
    }

    private static int viewType(IMMessage content, boolean self) {
        if (content instanceof IMTextMsg) return self ? 7 : 6;
        if (content instanceof IMImageMsg) return self ? 9 : 8;
        if (content instanceof IMAudioMsg) return self ? 17 : 16;
        if (content instanceof IMLocationMsg) return self ? 19 : 18;
        if (content instanceof IMCallMsg) return self ? 41 : 48;
        if (content instanceof IMModifyMsg) return 37;
        if (content instanceof IMTipMsg) return 20;
        if (content instanceof IMUniversalCard1Msg) return self ? 33 : 32;
        if (content instanceof IMUniversalCard2Msg) return self ? 24 : 25;
        if (content instanceof IMUniversalCard3Msg) return self ? 35 : 34;
        if (content instanceof IMUniversalCard6Msg) return 66;
        if (content instanceof IMShopCommonCard1Msg) return self ? 52 : 51;
        if (content instanceof TelInvitationIMMessage) return self ? 50 : 49;
        if (content instanceof EnsurePayOrderIMMessage) return self ? 55 : 54;
        if (content instanceof ConsultOrderIMMessage) return self ? 64 : 57;
        if (content instanceof BusinessAssistantGuideIMMessage) return 53;
        if (content instanceof AutoReplyIMMessage || content instanceof BusyTipIMMessage) return self ? 39 : 38;
        return 0;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public long getmLocalId() {
        return mLocalId;
    }

    public void setmLocalId(long mLocalId) {
        this.mLocalId = mLocalId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getSendState() {
        return sendState;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getPreMessageTime() {
        return preMessageTime;
    }

    public void setPreMessageTime(long preMessageTime) {
        this.preMessageTime = preMessageTime;
    }

    public IMMessageWrapper getImMessageWrapper() {
        return imMessageWrapper;
    }

    public void setImMessageWrapper(IMMessageWrapper imMessageWrapper) {
        this.imMessageWrapper = imMessageWrapper;
    }

    public Object getCustomCardEntry() {
        return customCardEntry;
    }

    public void setCustomCardEntry(Object customCardEntry) {
        this.customCardEntry = customCardEntry;
    }
}
