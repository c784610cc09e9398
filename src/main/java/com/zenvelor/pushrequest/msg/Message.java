package com.zenvelor.pushrequest.msg;

import java.util.List;

/**
 * One websocket push as the module services see it: its messages.
 */
public class Message<T> {
    private List<LiveMsg<T>> live_msg;

    public List<LiveMsg<T>> getLive_msg() {
        return live_msg;
    }
}
