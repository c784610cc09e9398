package com.dortefen.wrtm.bean;

/**
 * One message received on the channel.
 */
public class WRTMSignalingMessage {

    private String msgId;
    private int msgType;
    private int eventId;
    private String sender;
    private String body;

    public WRTMSignalingMessage(String msgId, int msgType, int eventId, String sender, String body) {
        this.msgId = msgId;
        this.msgType = msgType;
        this.eventId = eventId;
        this.sender = sender;
        this.body = body;
    }

    public String getMsgId() {
        return msgId;
    }

    public int getMsgType() {
        return msgType;
    }

    public int getEventId() {
        return eventId;
    }

    public String getSender() {
        return sender;
    }

    public String getBody() {
        return body;
    }

    @Override
    public String toString() {
        return "WRTMSignalingMessage{msgId='" + msgId + "', msgType=" + msgType + ", eventId=" + eventId
                + ", sender='" + sender + "', body='" + body + "'}";
    }
}
