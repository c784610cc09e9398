package com.zenvelor.pushrequest.msg;

/**
 * One message of a websocket push, with its content parsed as T.
 */
public class LiveMsg<T> {
    private int msg_type;
    private T content;

    public int getMsg_type() {
        return msg_type;
    }

    public T getContent() {
        return content;
    }
}
