package com.dortefen.wrtm.bean;

/**
 * One message to send on the channel. The event id decides which listener of the receivers gets it
 * (see MessageModel).
 */
public class WRTMRequestInfo {

    public interface MsgType {
        int MESSAGE = 1;
        int COMMAND = 2;
    }

    public interface EventIdType {
        int TYPE_SINGLE = 1;
        int TYPE_MEETING = 2;
        int TYPE_MEDIA = 11;
    }

    private int msgType = MsgType.MESSAGE;
    private int eventId = EventIdType.TYPE_MEETING;
    private String body;

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
