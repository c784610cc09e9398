package com.dortefen.wbvideoandroidapp.common.event;

/**
 * EventBus event named by one of the MessageEventUtil keys, with an optional payload.
 */
public class MessageEvent {
    private final String msg;
    private Object object;

    public MessageEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
