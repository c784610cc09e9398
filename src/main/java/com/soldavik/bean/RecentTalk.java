/*
 * Holds one recent conversation entry: the other user's id, the chat content and the trace time,
 * all Strings.
 */
package com.soldavik.bean;

import java.io.Serializable;

/**
 * Function:最近联系人bean
 */
public class RecentTalk implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable as long as this value is
     * unchanged.
     */
    private static final long serialVersionUID = -5893209494678773556L;
    private String otherUserId;
    private String chatContent;
    /**
     * Kept as a String, so any ordering by time depends on its text format.
     */
    private String traceTime;

    public String getOtherUserId() {
        return otherUserId;
    }

    public void setOtherUserId(String otherUserId) {
        this.otherUserId = otherUserId;
    }

    public String getChatContent() {
        return chatContent;
    }

    public void setChatContent(String chatContent) {
        this.chatContent = chatContent;
    }

    public String getTraceTime() {
        return traceTime;
    }

    public void setTraceTime(String traceTime) {
        this.traceTime = traceTime;
    }
}
